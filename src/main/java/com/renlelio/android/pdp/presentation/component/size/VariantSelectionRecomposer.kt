/*
 * Holds the full argument set for SizeVariantItem (modifier, variant, selected flag, in-stock and
 * out-of-stock flags, change callback and enabled flag). When invoked as a composable function
 * object, it renders the item and ignores the composer and changed arguments. The two stock flags
 * are passed through separately, and nothing here ties one to the other.
 */
package com.renlelio.android.pdp.presentation.component.size

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.renlelio.android.pdp.domain.model.selection.VariantSelection

internal class VariantSelectionRecomposer(
    private val modifier: Modifier,
    private val variantSelection: VariantSelection,
    private val isSelected: Boolean,
    private val isInStock: Boolean,
    private val isOutOfStock: Boolean,
    private val onSizeVariantChanged: (skuId: String) -> Unit,
    private val enabled: Boolean
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        SizeVariantItem(
            modifier = modifier,
            variantSelection = variantSelection,
            isSelected = isSelected,
            isInStock = isInStock,
            isOutOfStock = isOutOfStock,
            onSizeVariantChanged = onSizeVariantChanged,
            enabled = enabled
        )
    }
}
