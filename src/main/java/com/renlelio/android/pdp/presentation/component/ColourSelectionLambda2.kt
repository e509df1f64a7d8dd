/*
 * Holds every argument a colour swatch needs and draws the swatch when called as a
 * Composer-and-int function, so one can be set up now and drawn later.
 */
package com.renlelio.android.pdp.presentation.component

import androidx.compose.runtime.Composer
import com.renlelio.android.pdp.presentation.model.ColourItem

class ColourSelectionLambda2(
    private val colourItem: ColourItem,
    private val isSelected: Boolean,
    private val isEnabled: Boolean,
    private val isHighlighted: Boolean,
    private val onColourClick: (ColourItem) -> Unit,
    private val isCompact: Boolean
) : (Composer?, Int) -> Unit {
    override fun invoke(
        p1: Composer?,
        p2: Int
    ) {
        // All six captured values go through unchanged, so the swatch's selected, enabled,
        // highlighted and compact state stays fixed from construction.
        ColourSwatch(
            colourItem = colourItem,
            isSelected = isSelected,
            isEnabled = isEnabled,
            isHighlighted = isHighlighted,
            onColourClick = onColourClick,
            isCompact = isCompact
        )
    }
}
