/*
 * Wraps a colour item and its selected flag as a function taking a Composer and an int, and draws
 * the colour checkmark from them when called.
 */
package com.renlelio.android.pdp.presentation.component

import androidx.compose.runtime.Composer
import com.renlelio.android.pdp.presentation.model.ColourItem

class ColourItemLambda(
    private val colourItem: ColourItem,
    private val isSelected: Boolean
) : (Composer?, Int) -> Unit {
    override fun invoke(
        value0: Composer?,
        value1: Int
    ) {
        ColourCheckmark(
            colourItem = colourItem,
            isSelected = isSelected
        )
    }
}
