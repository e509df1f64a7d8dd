/*
 * Draws the overlay for a gallery tile according to its GalleryItem. ViewMore gets a centred
 * surface, Media gets a shadowed icon in the top-end corner, and NoContent gets nothing.
 * ContentSurface tints the tile and shows a video icon above the view-more text, and enabled
 * decides that text's style and wrapping. Because these are BoxScope extensions, they align inside
 * the caller's Box, such as the contentLayer of ClickableImage.
 */
package ugc.image

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.compose.AppTheme
import app.ui.compose2.addShadow
import com.renlelio.android.R
import com.renlelio.android.ui.views.composables.CasingText
import com.renlelio.android.ui.views.composables.TextColumn
import resources.DimensionResources
import ugc.gallery.GalleryItem

@Composable
private fun BoxScope.ContentIcon(
    @DrawableRes iconId: Int,
    modifier: Modifier = Modifier,
) {
    // The shadow is sized from the same dimension as the icon, so the two match.
    val iconSize = DimensionResources.dimension(R.dimen.layout_size_16)
    Icon(
        painter = painterResource(id = iconId),
        contentDescription = null,
        modifier = modifier
            .size(iconSize)
            .addShadow(iconSize),
        tint = AppTheme.colors().iconOnImage,
    )
}

@Composable
fun BoxScope.UgcContent(
    modifier: Modifier = Modifier,
    ugcContentType: GalleryItem,
    enabled: Boolean = false,
) {
    when (ugcContentType) {
        // ViewMore centres the caller's modifier. Media ignores that modifier and starts from a
        // fresh Modifier aligned top-end.
        GalleryItem.ViewMore -> ContentSurface(
            modifier = modifier.align(Alignment.Center),
            enabled = enabled,
        )
        is GalleryItem.Media -> ContentIcon(
            iconId = ugcContentType.iconId,
            modifier = Modifier.align(Alignment.TopEnd),
        )
        GalleryItem.NoContent -> Unit
    }
}

@Composable
fun ContentSurface(modifier: Modifier = Modifier, enabled: Boolean = false) {
    val viewMoreText = stringResource(id = R.string.screen_ugc_grid_view_more)
    // The overlay colour at 80% alpha lets the image show through underneath.
    Surface(modifier = modifier, color = AppTheme.colors().overlay.copy(alpha = .8f)) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_video),
                contentDescription = null,
                modifier = Modifier.size(DimensionResources.dimension(R.dimen.layout_size_5)),
                tint = AppTheme.colors().overlayIcon,
            )

            // When enabled, the text uses the emphasis style and wraps to at most two lines.
            // Otherwise CasingText uses the regular style, with no line limit set here.
            if (enabled) {
                TextColumn(
                    text = viewMoreText,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography().emphasis(),
                    maxLines = 2,
                )
            } else {
                CasingText(
                    text = viewMoreText,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography().regular(),
                )
            }
        }
    }
}
