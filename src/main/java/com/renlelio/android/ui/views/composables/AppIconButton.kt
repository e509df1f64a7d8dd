/*
 * Wraps Material's outlined icon button so callers set the button's size and the icon's size
 * separately, along with enabled state, colours, an optional border and the click action.
 */
package com.renlelio.android.ui.views.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.OutlinedIconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp

/** An outlined icon button of [size], its icon drawn at [iconSize]. */
@Composable
fun AppIconButton(
    enabled: Boolean,
    painter: Painter,
    modifier: Modifier = Modifier,
    border: BorderStroke? = null,
    colors: IconButtonColors = IconButtonDefaults.iconButtonColors(),
    contentDescription: String?,
    size: Dp,
    iconSize: Dp,
    onClick: () -> Unit,
) {
    // With the default null border, no outline is drawn.
    OutlinedIconButton(onClick = onClick, modifier = modifier.size(size), enabled = enabled, colors = colors, border = border) {
        Icon(painter = painter, contentDescription = contentDescription, modifier = Modifier.size(iconSize))
    }
}
