/*
 * An icon button whose arrow flips horizontally when the composition's layout direction is right
 * to left, so a trailing arrow keeps pointing towards the trailing edge.
 */
package com.renlelio.android.home.composables

import androidx.annotation.DrawableRes
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection

/** A trailing arrow button; in a right-to-left layout the arrow points the other way. */
@Composable
fun DirectionalTrailingArrow(
    contentDescription: String,
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    onClick: () -> Unit,
) {
    // The layout direction is read during composition, so a change of direction recomposes and
    // mirrors the icon again.
    val mirrored = LocalLayoutDirection.current == LayoutDirection.Rtl
    IconButton(onClick = onClick, modifier = modifier) {
        // A negative horizontal scale in the graphics layer mirrors the drawing without changing
        // its size or position. The unspecified tint keeps the drawable's own colours.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = contentDescription,
            modifier = Modifier.graphicsLayer { scaleX = if (mirrored) -1f else 1f },
            tint = Color.Unspecified,
        )
    }
}
