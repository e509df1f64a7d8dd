/*
 * Renders a custom Material 3 slider thumb in the theme's accent colour, sized from theme spacing
 * values.
 */
package com.renlelio.android.pdp.presentation.component

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import app.compose.AppTheme
import unit.DpSizes

object SliderContentLambda : (SliderState, Composer, Int) -> Unit {
    override fun invoke(
        state: SliderState,
        composer: Composer,
        p2: Int
    ) {
        // remember keeps one MutableInteractionSource across recompositions. Without it, each
        // recomposition would create a new source and lose press and drag state. The thumb size is
        // built from the small and mediumLarge spacing values.
        SliderDefaults.Thumb(
            interactionSource = remember { MutableInteractionSource() },
            colors = SliderDefaults.colors().copy(thumbColor = AppTheme.colors.accent),
            thumbSize = DpSizes.dpSize(AppTheme.spacing.small, AppTheme.spacing.mediumLarge)
        )
    }
}
