/*
 * Renders one campaign card as a column spaced by the theme's small dimension. It shows a
 * full-width cropped image of fixed height, a headline title, a body description, and a row of
 * buttons. Both texts use the model's text colour. A button click passes that button's destination
 * and the card's clickOrigin to appStateProvider. The default provider ignores clicks.
 */
package app.hero

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.button2.JbButton
import app.compose.AppTheme
import app.compose.isWidthSupported
import app.compose.withColor
import app.support2.ImageUrlBuilder
import coil.compose.AsyncImage
import com.renlelio.android.R
import com.renlelio.android.core.models.destination.ClickOrigin
import com.renlelio.android.core.models.destination.Destination
import com.renlelio.android.core.utilsModels.UrlImageOptionsImageMode
import com.renlelio.android.home.model.ui.UiCampaignClickableBannerCardModel
import com.renlelio.android.ui.color.asColor
import com.renlelio.android.ui.model.style
import com.renlelio.android.ui.views.composables.CasingText
import images.ImageOptions
import ui.spans.styleFromName

/**
 * A campaign card of the homepage carousel: its image, title and description, then a button for
 * each of its buttons. A button opens its own destination through [appStateProvider], with the
 * card's click origin.
 */
@Composable
fun CampaignClickableBannerCard(
    modifier: Modifier = Modifier,
    model: UiCampaignClickableBannerCardModel,
    appStateProvider: (Destination, ClickOrigin) -> Unit = { _, _ -> }
) {
    val context = LocalContext.current
    val space = AppTheme.dimens.small
    val imageHeight = dimensionResource(R.dimen.image_height)
    // For example, when isWidthSupported() is true the card uses imageRegular; otherwise it uses
    // imageCompact.
    val imagePath = if (isWidthSupported()) model.imageRegular else model.imageCompact
    // The image is requested at the full screen width in pixels, with no height, in fill-width
    // mode, whatever width the card actually gets.
    val imageUrl = ImageUrlBuilder.buildImageUrl(
        context, imagePath, ImageOptions(context.resources.displayMetrics.widthPixels, null, UrlImageOptionsImageMode.FILL_WIDTH)
    )
    val textColor = model.textColor.asColor()
    // The test tag embeds the title, so two cards with the same title share a tag. Screen readers
    // read the whole column as accessibleTitle.
    Column(
        modifier = modifier
            .testTag("campaign_item${model.title}")
            .semantics { contentDescription = model.accessibleTitle },
        verticalArrangement = Arrangement.spacedBy(space),
    ) {
        // The image has no description of its own because the column's semantics already describe
        // the card. Crop fills the fixed height without distortion.
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxWidth().height(imageHeight),
        )
        // Texts and buttons are inset horizontally by the same spacing, while the image stays edge
        // to edge.
        CasingText(
            text = model.title,
            modifier = Modifier.padding(horizontal = space),
            style = AppTheme.typography.headline.withColor(textColor),
        )
        CasingText(
            text = model.description,
            modifier = Modifier.padding(horizontal = space),
            style = AppTheme.typography.body.withColor(textColor),
        )
        Row(
            modifier = Modifier.padding(horizontal = space),
            horizontalArrangement = Arrangement.spacedBy(space),
        ) {
            // A null button list leaves the row empty. A button whose destination is null renders
            // but does nothing on click.
            model.buttons.orEmpty().forEach { button ->
                JbButton(
                    modifier = Modifier.testTag("campaign_button${button.title}"),
                    style = button.style().styleFromName(),
                    onClick = { button.destination?.let { appStateProvider(it, model.clickOrigin) } },
                    text = button.title,
                    accessibleText = button.accessibleTitle,
                )
            }
        }
    }
}
