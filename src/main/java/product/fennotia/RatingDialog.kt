/*
 * Builds an energy rating dialog: a title bar with the formatted current rating and a close
 * action, above EnergyInfoComponent. That component receives the label, the document strings and
 * the click callbacks unchanged.
 */
package product.fennotia

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.renlelio.android.core.models.fennoTia.Rating
import com.renlelio.android.ui.dialog.RoundedCornersComposable
import com.renlelio.android.ui.dialog.components.TitleBar

/**
 * EnergyInfoComponent is a ColumnScope extension, so calling it inside content requires that
 * lambda to have a ColumnScope receiver. Its weight(1f) then applies within that column.
 */
@Composable
fun RatingDialog(
    rating: Rating,
    ratingLabel: String,
    informationSheet: String,
    buyingGuide: String,
    visible: Boolean = false,
    onInformationSheetClicked: (String) -> Unit,
    onBuyingGuideClicked: (String) -> Unit,
    onCloseClick: () -> Unit,
) {
    // visible defaults to false; true rounds all four corners of the dialog.
    RoundedCornersComposable(
        modifier = Modifier.wrapContentHeight(),
        isRounded = visible,
        content = {
            TitleBar(
                title = stringResource(R.string.energy_rating, rating.getCurrentValue()),
                onCloseClick = onCloseClick
            )
            EnergyInfoComponent(
                ratingLabel = ratingLabel,
                informationSheet = informationSheet,
                buyingGuide = buyingGuide,
                onInformationSheetClicked = onInformationSheetClicked,
                onBuyingGuideClicked = onBuyingGuideClicked
            )
        }
    )
}
