/*
 * Shows a remote image at a fixed size, cropped to fill, inside a clickable box with the theme
 * background. The caller's contentLayer is drawn over the image in the same box. The image has no
 * content description, so any labelling falls to the overlay or the caller.
 */
package ugc.image

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.DpSize
import app.compose.AppTheme
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.renlelio.android.R

@Composable
fun ClickableImage(
    color: Color,
    imageUrl: String,
    imageSize: DpSize,
    onClick: () -> Unit,
    contentLayer: @Composable BoxScope.() -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .background(AppTheme.palette().background())
            .clickable(onClick = onClick)
    ) {
        // Coil loads imageUrl with a crossfade. Only in Compose preview mode is a bundled drawable
        // set as placeholder; otherwise 0 is passed. The given color fills the image bounds.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(imageUrl)
                .placeholder(if ((LocalInspectionMode.current)) R.drawable.img_home_carousel_football else 0)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .size(imageSize)
                .background(color, RectangleShape),
            contentScale = ContentScale.Crop,
        )
        // Drawn after the image, so it sits on top in the Box.
        contentLayer()
    }
}
