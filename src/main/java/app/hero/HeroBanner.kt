/*
 * Renders a hero banner: an uppercased title above a fixed-height image that may carry a centred
 * play button and a bottom-aligned action button. The image URL is built from the screen width, a
 * dimension resource and whichever image path the width check selects. Both clicks go through the
 * single appStateProvider callback along with the model's click origin, so the caller decides
 * where they lead. The only state is a remembered interaction source whose pressed flag swaps the
 * play icon.
 */
package app.hero

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import coil.compose.AsyncImage
import app.compose.isWidthSupported
import app.compose.withColor
import app.ui.compose2.dpToPx
import app.compose.AppTheme
import app.button2.JbButton
import app.support2.ImageUrlBuilder
import images.ImageOptions
import ui.spans.styleFromName
import com.renlelio.android.R
import com.renlelio.android.core.models.destination.ContentType
import com.renlelio.android.core.models.destination.ClickOrigin
import com.renlelio.android.core.models.destination.Destination
import com.renlelio.android.core.utilsModels.UrlImageOptionsImageMode
import com.renlelio.android.home.model.ui.UiHeroClickableBannerCardModel
import com.renlelio.android.ui.color.asColor
import com.renlelio.android.ui.model.ButtonData
import com.renlelio.android.ui.model.style
import com.renlelio.android.ui.model.corners.toShape
import com.renlelio.android.ui.views.composables.CasingText

/**
 * The default appStateProvider ignores every call, so a caller that omits it gets a banner whose
 * buttons do nothing when clicked.
 */
@Composable
fun HeroBanner(
    modifier: Modifier = Modifier,
    model: UiHeroClickableBannerCardModel,
    appStateProvider: (Destination, ClickOrigin) -> Unit = { _, _ -> }
) {
    // The context supplies display metrics for sizing and is also handed to the URL builder.
    val context = LocalContext.current

    val smallSpace: Dp = AppTheme.dimens.small
    val mediumSpace: Dp = AppTheme.dimens.medium
    val largeSpace: Dp = AppTheme.dimens.large
    // This one dimension sizes both the requested image height in pixels and the Box height, so
    // the requested image matches the slot it is drawn in.
    val imageHeight = dimensionResource(R.dimen.image_height)
    // widthPixels is the full display width; for example, at 1080 px with a small spacing that
    // converts to 16 px, the requested width is 1080 - 16 * 2 = 1048 px.
    val displayMetrics = context.resources.displayMetrics
    val isTwoReach = isWidthSupported()
    // The image spans the screen width minus the horizontal spacing on both sides
    val imageOptions = ImageOptions(
        displayMetrics.widthPixels - dpToPx(smallSpace) * 2,
        dpToPx(imageHeight),
        UrlImageOptionsImageMode.FILL
    )
    // When isWidthSupported returns true the regular image path is used, otherwise the compact
    // one, and only the chosen path reaches the URL below.
    val imagePath = if (isTwoReach) model.imageRegular else model.imageCompact
    // The URL is not wrapped in remember, so it is rebuilt on every recomposition.
    val imageUrl: String = ImageUrlBuilder.buildImageUrl(context, imagePath, imageOptions)
    // Remembered so the same source survives recomposition; the IconButton reports its presses
    // into it, which drives isPressed.
    val isPressedInteractionSource = remember { MutableInteractionSource() }
    // Delegated state: each change in press status recomposes this function and swaps the play
    // icon painter.
    val isPressed by isPressedInteractionSource.collectIsPressedAsState()
    // Test tags embed the title, so two banners with the same title in one tree end up with
    // identical tags.
    Column(
        modifier = modifier.testTag("hero_item${model.title}"),
    ) {
        // The title is capped at three lines and takes the model's text colour, converted with
        // asColor(false), on the headline style.
        CasingText(
            text = model.title,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("hero_title${model.title}")
                .padding(smallSpace),
            maxLines = 3,
            style = AppTheme.typography.headline.withColor(model.textColor.asColor(false)),
            allCaps = true
        )
        // Clipping applies only when the model has corners that toShape turns into a shape;
        // otherwise the empty Modifier leaves the Box unclipped and the image corners stay square.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(imageHeight)
                .then(other = model.corners?.toShape()?.let { Modifier.clip(it) } ?: Modifier),
        ) {
            // Crop fills the box while keeping the aspect ratio and trims the overflow; the
            // background colour shows wherever the image draws nothing, such as before it has
            // loaded.
            AsyncImage(
                contentDescription = null,
                model = imageUrl,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(
                        AppTheme.colors.backgroundColor,
                        RectangleShape
                    ),
            )
            // The play button exists only when video is non-null, and its Destination pairs the
            // video value with the model's tracking and custom event ids.
            model.video?.let { video ->
                IconButton(
                    modifier = Modifier
                        .testTag(tag = "hero_video_button${model.title}")
                        .width(largeSpace)
                        .height(largeSpace)
                        .align(alignment = Alignment.Center),
                    onClick = {
                        // The video opens as a destination of its own, tracked under the video id.
                        appStateProvider(
                            Destination(ContentType.VIDEO, video, model.videoTrackingId, model.customEventID),
                            model.clickOrigin
                        )
                    },
                    interactionSource = isPressedInteractionSource
                ) {
                    // Color.Unspecified keeps the drawable's own colours instead of tinting them.
                    Icon(
                        painter = if (isPressed) painterResource(id = R.drawable.ic_play_video_pressed) else painterResource(
                            id = R.drawable.ic_play_video
                        ),
                        contentDescription = "",
                        modifier = Modifier
                            .width(largeSpace)
                            .height(largeSpace),
                        tint = Color.Unspecified
                    )
                }
            }
            // A buttonPosition of "left" or "center" maps to bottom start or bottom centre, and
            // any other value puts the button at bottom end; the padding comes after align, so it
            // insets the button by mediumSpace. A button without a destination still renders, but
            // clicking it does nothing.
            model.button?.let { clickableBannerButton ->
                JbButton(
                    modifier = Modifier
                        .testTag(tag = "hero_button${clickableBannerButton.title}")
                        .align(
                            alignment = when (model.buttonPosition) {
                                "left" -> Alignment.BottomStart
                                "center" -> Alignment.BottomCenter
                                else -> Alignment.BottomEnd
                            }
                        )
                        .padding(mediumSpace),
                    style = clickableBannerButton.style().styleFromName(),
                    text = clickableBannerButton.title,
                    onClick = {
                        clickableBannerButton.destination?.let { appStateProvider(it, model.clickOrigin) }
                    },
                    accessibleText = clickableBannerButton.accessibleTitle
                )
            }
        }
    }
}
