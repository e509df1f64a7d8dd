/*
 * Drawable lookups in Compose go through one named entry point, which wraps painterResource.
 */
package resources

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/**
 * Drawable resources in Compose.
 */
object DrawableResources {

    @Composable
    fun painter(@DrawableRes id: Int): Painter = painterResource(id)
}
