package app.homepage

import com.renlelio.android.core.appconfig.data.model.ExperimentSettings
import com.renlelio.android.core.models.ui.HomepageModel
import com.renlelio.android.home.model.HomeTrackingIdentifiers
import com.renlelio.android.home.model.HomepageData
import com.renlelio.android.home.model.HomepageResponse

fun HomepageResponse.mapToHomepageData(
    homepageItemMapper: ItemTransformer,
): HomepageData {
    // Cards that the transformer maps to null are dropped, so there can be fewer components than
    // cards.
    val mappedCards = this.cards
        .mapNotNull { homepageItemMapper.transform<HomepageModel>(it) }

    val trackingID = HomeTrackingIdentifiers(
        greetingTrackingID,
        signInTrackingID,
        searchButtonTrackingID,
        inStoreButtonTrackingID,
        searchBarButtonTrackingID,
        barcodeScannerButtonTrackingID
    )

    return HomepageData(
        homepageComponents = mappedCards,
        trackingIdentifiers = trackingID,
        dismissibleIDs = dismissibleIDsToRemove,
        variantIDs = experimentSettingsList?.mapNotNull(ExperimentSettings::activeImpressionId)
            ?: emptyList()
    )
}
