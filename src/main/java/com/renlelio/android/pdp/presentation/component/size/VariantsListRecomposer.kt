/*
 * Keeps a modifier, a variant list, a column count, the optional current selection, a change
 * callback and an enabled flag. When invoked as a composable function object, it renders
 * SizeSelectionGrid with all of them and leaves the composer and changed arguments unused.
 */
package com.renlelio.android.pdp.presentation.component.size

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.renlelio.android.pdp.domain.model.selection.VariantSelection

internal class VariantsListRecomposer(
    private val modifier: Modifier,
    private val variantsList: List<VariantSelection>,
    private val columns: Int,
    private val variantSelection: VariantSelection?,
    private val onSizeVariantChanged: (skuId: String) -> Unit,
    private val enabled: Boolean
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        SizeSelectionGrid(
            modifier = modifier,
            variantsList = variantsList,
            columns = columns,
            variantSelection = variantSelection,
            onSizeVariantChanged = onSizeVariantChanged,
            enabled = enabled
        )
    }
}
