/*
 * Draws a tappable banner with a brush background, title and body text, an optional background
 * image and an optional trailing icon. SimpleBannerTwo colors the caller's text styles from the
 * model and gives BannerLayout a lambda that builds and shows the image. BannerLayout handles
 * taps, measures its inner box and calls that lambda only once a nonzero height has been recorded.
 * SimpleBannerTwoContent lays out the text column and the icon. Whether dismissible is null
 * decides in every path whether a tap goes to onDismiss or to onClick.
 */
package app.banner2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.compose.AppTheme
import androidx.compose.ui.res.dimensionResource
import app.ui.compose2.toStyledAnnotatedString
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.renlelio.android.R
import com.renlelio.android.home.composables.BannerIconButton
import com.renlelio.android.home.model.ui.SimpleBannerTwoModel
import com.renlelio.android.ui.color.asColor
import com.renlelio.android.ui.color.createBrush
import com.renlelio.android.ui.model.style
import com.renlelio.android.ui.views.composables.LinkifyText

// ——— 1. PUBLIC ENTRY POINT ———
@Composable
fun SimpleBannerTwo(
    model: SimpleBannerTwoModel,
    onClick: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    titleStyle: TextStyle = AppTheme.typography().title(),
    bodyStyle: TextStyle = AppTheme.typography().body(),
    imageUrl: String? = null
) {
    // 1) compute colors from your model
    val textColor = model.textColor.asColor()
    // Title and body colors both come from the model, so any color set on the incoming styles is
    // discarded.
    val bodyColor = model.bodyColor.asColor()

    // copy keeps font, size and weight from the given style and replaces only the color, so theme
    // defaults and caller styles are treated alike.
    val finalTitleStyle = titleStyle.copy(color = textColor)
    val finalBodyStyle = bodyStyle.copy(color = bodyColor)

    // 2) wrap your dismiss callback
    val onDismissClick = remember(onDismiss) {
        { onDismiss() }
    }

    // 3) delegate into the layout implementation
    BannerLayout(
        bannerModel = model,
        modifier = modifier,
        onClick = onClick,
        onDismissClick = onDismissClick,
        titleStyle = finalTitleStyle,
        bodyStyle = finalBodyStyle,
        imageLoader = { measureHeight ->
            val imageRequest: ImageRequest =
                ImageRequest.Builder(LocalContext.current)
                    .data(imageUrl)
                    .crossfade(true)
                    .build()

            val imageModifier = Modifier
                .testTag("simple_banner_two_background_image")
                .fillMaxWidth()
            val accessibleTitle = model.button.accessibleTitle
            val describedModifier = if (model.addBackgroundImage) {
                // Only with a background image does the image modifier get the button's accessible
                // title; BannerLayout puts the same title on the text row in the opposite case, so
                // the two branches mirror each other.
                imageModifier.semantics(mergeDescendants = true) {
                    contentDescription = accessibleTitle
                }
            } else {
                imageModifier
            }
            val titleImageHeight = model.titleImageHeight

            AsyncImage(
                model = imageRequest,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = describedModifier
                    .height((titleImageHeight ?: measureHeight).dp)
                    .clearAndSetSemantics { }
            )
        }
    )
}

// ——— 2. LAYOUT: holds gesture, size measurement and background ———
@Composable
private fun BannerLayout(
    bannerModel: SimpleBannerTwoModel,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    onDismissClick: () -> Unit,
    titleStyle: TextStyle,
    bodyStyle: TextStyle,
    imageLoader: @Composable (measureHeight: Float) -> Unit = { }
) {
    // Resource dimensions for the padding that BannerLayout puts around the content row.
    val horizontalPadding = dimensionResource(R.dimen.loyalty_banner_composables_dp_3)
    val verticalPadding = dimensionResource(R.dimen.loyalty_banner_composables_dp_2)
    // Remembered so press and ripple state survive recomposition instead of restarting on every
    // pass.
    val interactionSource = remember { MutableInteractionSource() }
    val density = LocalDensity.current
    // Holds the inner box's measured height; 0.dp means not yet measured and keeps the image from
    // loading.
    val measureHeightDp = remember { mutableStateOf(0.dp) }

    // A tap anywhere on the banner dismisses when a dismissible config exists and otherwise fires
    // onClick; the icon gets the same choice through overrideDismissClick.
    val gestureModifier = Modifier.clickable(
        interactionSource = interactionSource,
        indication = ripple(),
        onClickLabel = null,
        onClick = {
            if (bannerModel.dismissible == null) onClick() else onDismissClick()
        }
    )

    val titleImageHeight = bannerModel.titleImageHeight
    // With a background image and, say, titleImageHeight 80, the banner is fixed at 80 dp tall.
    // Without either of them, its height comes from the content.
    val backgroundImageModifier = if (bannerModel.addBackgroundImage && titleImageHeight != null) {
        Modifier.background(
            bannerModel.background.createBrush()
        ).height(titleImageHeight.dp)
    } else {
        Modifier.background(
            bannerModel.background.createBrush()
        )
    }

    // The caller's modifier comes first, so its constraints wrap the click area and the
    // background.
    Box(
        modifier = modifier
            .testTag("simple_banner_two")
            .then(gestureModifier)
            .then(backgroundImageModifier),
        contentAlignment = Alignment.TopStart
    ) {
        // Tracks the measured height so the background image can match it
        val onSizeChanged = remember(density) {
            { size: IntSize ->
                measureHeightDp.value = with(density) { size.height.toDp() }
            }
        }
        // The inner box fills the outer one and writes its pixel height, converted to dp with the
        // current density, into measureHeightDp. Writing that state triggers recomposition, which
        // is what lets the image appear after the first measure. The callback is rebuilt only when
        // density changes.
        Box(
            modifier = Modifier.fillMaxSize(1.0f)
                .onSizeChanged(onSizeChanged),
            contentAlignment = Alignment.TopStart
        ) {
            // Load the background image
            if (bannerModel.addBackgroundImage && measureHeightDp.value != 0.dp) {
                // Passes the measured height as a plain dp Float. The image uses it only when
                // titleImageHeight is null: null with a 120 dp box gives a 120 dp image, while
                // titleImageHeight 80 gives 80 dp.
                imageLoader(measureHeightDp.value.value)
            }

            // Content row
            val accessibleTitle = bannerModel.button.accessibleTitle
            // Both branches below share this tag and the full width.
            val descriptionModifier = Modifier
                .testTag("simple_banner_two_description")
                .fillMaxWidth()
            // The icon's click follows the same dismissible rule as the banner tap, so the icon
            // and the banner body never disagree.
            SimpleBannerTwoContent(
                bannerModel = bannerModel,
                overrideDismissClick = if (bannerModel.dismissible != null) onDismissClick else onClick,
                titleStyle = titleStyle,
                bodyStyle = bodyStyle,
                modifier = (if (!bannerModel.addBackgroundImage) {
                    // Without a background image, the text row merges its children and carries the
                    // button's accessible title itself.
                    descriptionModifier.semantics(mergeDescendants = true) {
                        contentDescription = accessibleTitle
                    }
                } else {
                    descriptionModifier
                })
                    .align(Alignment.Center)
                    .padding(
                        horizontal = horizontalPadding,
                        vertical = verticalPadding
                    )
            )
        }
    }
}

// ——— 3. EXTRACTED CONTENT COMPOSABLE ———
@Composable
private fun SimpleBannerTwoContent(
    bannerModel: SimpleBannerTwoModel,
    overrideDismissClick: () -> Unit,
    titleStyle: TextStyle,
    bodyStyle: TextStyle,
    modifier: Modifier = Modifier
) {
    // space_s separates the icon from the text, and space_xxs is the gap between title and body.
    val imagePadding = dimensionResource(R.dimen.space_s)
    val textSpacing  = dimensionResource(R.dimen.space_xxs)

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier
    ) {
        // weight(1f) gives the column all the width the icon leaves free, which keeps the icon at
        // the trailing edge.
        Column(
            verticalArrangement = Arrangement.spacedBy(textSpacing),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.fillMaxWidth().weight(1.0f)
        ) {
            // A null title emits nothing; spacedBy adds gaps only between children that are
            // present, so no empty gap is left.
            bannerModel.title?.let { titleCmd ->
                val titleAnnotated = titleCmd.toStyledAnnotatedString(titleStyle)
                LinkifyText(
                    text = titleAnnotated,
                    linkify = true,
                    modifier = Modifier.testTag("simple_banner_two_title")
                )
            }
            // The body follows the same rule, so a banner with neither title nor body shows only
            // its icon.
            bannerModel.body?.let { bodyCmd ->
                val bodyAnnotated = bodyCmd.toStyledAnnotatedString(bodyStyle)
                LinkifyText(
                    text = bodyAnnotated,
                    linkify = true,
                    modifier = Modifier.testTag("simple_banner_two_body")
                )
            }
        }

        // dismissible takes precedence over showIcon: with both set, only the dismiss icon shows.
        // With neither, there is no icon and the text spans the row.
        if (bannerModel.dismissible != null) {
            BannerIconButton(
                action = bannerModel.button.style(),
                icon = R.drawable.ic_dismiss,
                onClick = overrideDismissClick,
                modifier = Modifier
                    .testTag("simple_banner_two_icon")
                    .align(Alignment.CenterVertically)
                    .padding(start = imagePadding)
                    .semantics {
                        // Falls back to an empty description when the dismissible config has no
                        // accessible title.
                        contentDescription = bannerModel.dismissible?.accessibleTitle.orEmpty()
                    }
            )
        } else if (bannerModel.showIcon) {
            // The chevron uses the same click as the banner, but its semantics block adds no
            // description.
            BannerIconButton(
                action = bannerModel.button.style(),
                icon = R.drawable.ic_chevron,
                onClick = overrideDismissClick,
                modifier = Modifier
                    .testTag("simple_banner_two_icon")
                    .align(Alignment.CenterVertically)
                    .padding(start = imagePadding)
                    .semantics { }
            )
        }
    }
}
