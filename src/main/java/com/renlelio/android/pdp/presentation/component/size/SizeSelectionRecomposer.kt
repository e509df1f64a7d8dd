/*
 * Keeps every argument of SizeSelection as a constructor field, so the call can be passed around
 * as a composable function object. Invoking it forwards these values unchanged and ignores the
 * composer and changed arguments.
 */
package com.renlelio.android.pdp.presentation.component.size

import androidx.compose.runtime.Composer
import com.renlelio.android.pdp.domain.model.component_data.size.SizeData
import com.renlelio.android.pdp.domain.model.selection.StandardSelection
import com.renlelio.android.pdp.domain.model.selection.VariantSelection

/**
 * variantSelection and standardSelection may be null. The two callbacks take a size guide id and a
 * SKU id, and they are only handed on here, never called.
 */
internal class SizeSelectionRecomposer(
    private val sizeData: SizeData, private val variantSelection: VariantSelection?, private val colourNameSelected: String, private val standardSelection: StandardSelection?, private val onSizeChartClick: (sizeGuideId: String) -> Unit, private val onSizeVariantChanged: (skuId: String) -> Unit, private val enabled: Boolean
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        SizeSelection(
            sizeData = sizeData, variantSelection = variantSelection, colourNameSelected =  colourNameSelected, standardSelection = standardSelection, onSizeChartClick = onSizeChartClick, onSizeVariantChanged = onSizeVariantChanged, enabled = enabled
        )
    }
}
