/*
 * Turns a homepage response into HomepageData: each card goes through the given item transformer,
 * the six tracking IDs are grouped into one object, and dismissible IDs and active experiment
 * impression IDs are carried over.
 */
package app.homepage

import app.transform.ItemTransformer
import com.renlelio.android.core.appconfig.data.model.ExperimentSettings
import com.renlelio.android.core.models.ui.HomepageModel
import com.renlelio.android.home.model.HomeTrackingIdentifiers
import com.renlelio.android.home.model.HomepageData
import com.renlelio.android.home.model.HomepageResponse

fun HomepageResponse.mapToHomepageData(
    homepageItemMapper: ItemTransformer<Any?, Any>,
): HomepageData {
    // Cards the transformer maps to null are dropped, so the result can be shorter than cards; a
    // non-null result that is not a HomepageModel throws ClassCastException.
    val mappedCards = this.cards
        .mapNotNull { homepageItemMapper.transform(it) as HomepageModel? }

    val trackingID = HomeTrackingIdentifiers(
        greetingTrackingID,
        signInTrackingID,
        searchButtonTrackingID,
        inStoreButtonTrackingID,
        searchBarButtonTrackingID,
        barcodeScannerButtonTrackingID
    )

    // Experiments with no active impression ID are skipped, and a null settings list gives an
    // empty list.
    return HomepageData(
        items = mappedCards,
        homeTrackingIdentifiers = trackingID,
        dismissibleIDsToRemove = dismissibleIDsToRemove,
        experimentsUniqueIds = experimentSettingsList?.mapNotNull(ExperimentSettings::activeImpressionId)
            ?: emptyList()
    )
}
