/*
 * Keeps a variant list, the current selection (which may be null), a change callback and an
 * enabled flag. When invoked as a composable function object, it renders StackedSizeList with
 * them; the composer and changed arguments are not used.
 */
package com.renlelio.android.pdp.presentation.component.size

import androidx.compose.runtime.Composer
import com.renlelio.android.pdp.domain.model.selection.VariantSelection

internal class SizeVariantListRecomposer(
    private val variantsList: List<VariantSelection>,
    private val variantSelection: VariantSelection?,
    private val onSizeVariantChanged: (skuId: String) -> Unit,
    private val enabled: Boolean
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        StackedSizeList(
            variantsList = variantsList,
            variantSelection = variantSelection,
            onSizeVariantChanged = onSizeVariantChanged,
            enabled = enabled,
        )
    }
}
