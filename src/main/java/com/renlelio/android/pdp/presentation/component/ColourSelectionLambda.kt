/*
 * Holds the arguments of one ColourSelectionComposable call as fields. Each invoke passes the
 * stored colours, size name, both selections, callback and enabled flag unchanged, so every redraw
 * uses the values captured when the object was built.
 */
package com.renlelio.android.pdp.presentation.component

import androidx.compose.runtime.Composable

import com.renlelio.android.pdp.domain.model.selection.StandardSelection
import com.renlelio.android.pdp.domain.model.selection.VariantSelection

// Restart lambda that re-invokes ColourSelectionComposable on recomposition.
class ColourSelectionLambda(
    val colours: List<Any?>,
    val sizeName: String?,
    val variantSelection: VariantSelection?,
    val selection: StandardSelection?,
    val onColourSelected: (Any?) -> Unit,
    val enabled: Boolean,
    val changed1: Int,
    val changed: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        ColourSelectionComposable(colours, sizeName, variantSelection, selection, onColourSelected, enabled)
    }
}
