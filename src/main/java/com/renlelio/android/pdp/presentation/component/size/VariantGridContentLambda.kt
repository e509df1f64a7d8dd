/*
 * Fills a lazy grid with one SizeVariantItem for each entry of variantsList; every item shares the
 * same modifier, enabled flag and change callback.
 */
package com.renlelio.android.pdp.presentation.component.size

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.ui.Modifier
import com.renlelio.android.pdp.domain.model.selection.VariantSelection

internal class VariantGridContentLambda(
    private val variantsList: List<VariantSelection>,
    private val minimumHeightStateModifier: Modifier,
    private val variantSelection: VariantSelection?,
    private val onSizeVariantChanged: (skuId: String) -> Unit,
    private val enabled: Boolean
) : Function1<LazyGridScope, Unit> {
    override fun invoke(scope: LazyGridScope) {
        // An item counts as selected when its skuId equals the selected variant's skuId. With a
        // null selection, no item is selected, and if the list holds duplicate SKU ids, each of
        // them is marked. No key is given, so items are keyed by position.
        scope.items(variantsList) { variant ->
            SizeVariantItem(
                modifier = minimumHeightStateModifier,
                variantSelection = variant,
                isSelected = variant.skuId == variantSelection?.skuId,
                enabled = enabled,
                onSizeVariantChanged = onSizeVariantChanged,
            )
        }
    }

}
