/*
 * Turns a checked-change event into a size change: whatever the checked value is, invoking it
 * reports the stored variant's SKU id to onSizeVariantChanged.
 */
package com.renlelio.android.pdp.presentation.component.size

import com.renlelio.android.pdp.domain.model.selection.VariantSelection

internal class SkuSelectionCallback(
    private val onSizeVariantChanged: (skuId: String) -> Unit,
    private val variantSelection: VariantSelection
) : Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        onSizeVariantChanged(variantSelection.skuId)
    }
}
