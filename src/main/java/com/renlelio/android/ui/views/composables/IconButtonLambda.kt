/*
 * Holds every argument of one IconButton call so that the call can be run again later as a
 * (Composer, Int) function.
 */
package com.renlelio.android.ui.views.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.IconButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter

/**
 * Restart lambda that calls [IconButton] again with the captured arguments on recomposition.
 */
class IconButtonLambda(
    val enabled: Boolean,
    val painter: Painter,
    val modifier: Modifier,
    val border: BorderStroke,
    val colors: IconButtonColors,
    val shape: Shape,
    val contentDescription: String,
    val width: Float,
    val height: Float,
    val containerColor: Long,
    val contentColor: Long,
    val onClick: () -> Unit,
    val changed: Int,
    val changedBits: Int,
    val defaultBits: Int
) : (Composer, Int) -> Unit {

    /**
     * The flags come from the captured fields, not from changedFlags: changed gets its lowest bit
     * set, and both flag values pass through the runtime's updateChangedFlags, while defaultBits
     * is passed unchanged.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        IconButton(
            enabled, painter, modifier, border, colors, shape, contentDescription,
            width, height, containerColor, contentColor, onClick, composer,
            updateChangedFlags(changed or 1), updateChangedFlags(changedBits), defaultBits
        )
    }
}
