/*
 * Renders the body of an energy rating panel: an optional rating label image loaded by Coil from
 * the ratingLabel string, then optional links for an information sheet and a buying guide. Each
 * part is hidden when its string is empty. Clicking a link hands that same string back to its
 * callback, so the caller decides how to open it. The only state kept here is the scroll position.
 */
package product.fennotia

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import coil.compose.rememberAsyncImagePainter
import com.renlelio.android.ui.views.composables.AppText
import androidx.compose.ui.res.dimensionResource
import app.compose.AppTheme
import theme.underlined

@Composable
fun ColumnScope.EnergyInfoComponent(
    ratingLabel: String,
    informationSheet: String,
    buyingGuide: String,
    onInformationSheetClicked: (String) -> Unit,
    onBuyingGuideClicked: (String) -> Unit,
) {
    // These sizes are read once per composition. Basic spacing gives side padding and gaps,
    // default spacing gives the label's top and the last row's bottom, and small spacing separates
    // a link's text from its icon.
    val basicSpacing = dimensionResource(R.dimen.dimen_9_16_20)
    val defaultSpacing = dimensionResource(R.dimen.dimen_12_16_24)
    val smallSpacing = dimensionResource(R.dimen.dimen_4_8_12)

    // Because this is a ColumnScope extension, weight(1f) makes this column share the leftover
    // height of the caller's column. verticalScroll lets taller content scroll.
    Column(
        modifier = Modifier.fillMaxWidth().weight(1f)
            .background(AppTheme.colors.background)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // An empty ratingLabel drops the image entirely. Otherwise the same string is both the
        // image model and the argument formatted into the content description.
        if (ratingLabel.isNotEmpty()) {
            Image(
                painter = rememberAsyncImagePainter(ratingLabel),
                contentDescription = stringResource(R.string.label_content_description, ratingLabel),
                modifier = Modifier
                    .width(dimensionResource(R.dimen.energy_label_width))
                    .height(dimensionResource(R.dimen.energy_label_height))
                    .padding(start = basicSpacing, end = basicSpacing, top = defaultSpacing)
            )
        }
        Spacer(modifier = Modifier.weight(1f))
        if (informationSheet.isNotEmpty()) {
            // clickable comes before padding, so the touch target includes the side padding as
            // well as the text and arrow.
            Row(
                modifier = Modifier.clickable {
                    onInformationSheetClicked(informationSheet)
                }.padding(start = basicSpacing, end = basicSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                AppText(
                    text = stringResource(R.string.energy_information_sheet),
                    style = AppTheme.typography.bodyMedium.underlined()
                )
                Image(
                    painter = painterResource(R.drawable.circle_arrow_right_small),
                    contentDescription = stringResource(R.string.cd_arrow),
                    modifier = Modifier.padding(start = smallSpacing)
                )
            }
        }
        // This gap is emitted even when the row above is skipped, so an empty informationSheet
        // still leaves basicSpacing above the buying guide.
        Spacer(Modifier.height(basicSpacing))
        if (buyingGuide.isNotEmpty()) {
            Row(
                modifier = Modifier.clickable {
                    onBuyingGuideClicked(buyingGuide)
                }.padding(start = basicSpacing, end = basicSpacing, bottom = defaultSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                AppText(
                    text = stringResource(R.string.energy_buying_guide),
                    style = AppTheme.typography.bodyMedium.underlined()
                )
                Image(
                    painter = painterResource(R.drawable.ico_download),
                    contentDescription = stringResource(R.string.cd_pdf),
                    modifier = Modifier.padding(start = smallSpacing)
                )
            }
        }
        // The trailing gap is always emitted, so with all three strings empty the column holds
        // only the weighted spacer and two basicSpacing gaps.
        Spacer(Modifier.height(basicSpacing))
    }
}
