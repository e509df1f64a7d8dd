/*
 * Holds the promotional data, the selected SKU id and color name, the current selection, its
 * change callback and the showDetails flag until composition time.
 */
package com.renlelio.android.pdp.presentation.component

import androidx.compose.runtime.Composable
import com.renlelio.android.pdp.domain.model.component_data.promotional_messages.PromotionalMessagesData
import com.renlelio.android.pdp.domain.model.selection.StandardSelection

// Re-composes the promotional messages with the captured arguments
class PromotionalMessagesLambda(
    private val promotionalMessagesData: PromotionalMessagesData,
    private val selectedSkuId: String,
    private val selectedColorName: String,
    private val selection: StandardSelection,
    private val onSelectionChanged: (StandardSelection) -> Unit,
    private val showDetails: Boolean
) {
    /**
     * Calling the instance as a function forwards all six stored values unchanged to
     * showPromotionalMessages. The stored references are read-only, so showing different arguments
     * takes a new instance.
     */
    @Composable
    operator fun invoke() = showPromotionalMessages(
        promotionalMessagesData = promotionalMessagesData,
        selectedSkuId = selectedSkuId,
        selectedColorName = selectedColorName,
        selection = selection,
        onSelectionChanged = onSelectionChanged,
        showDetails = showDetails
    )
}
