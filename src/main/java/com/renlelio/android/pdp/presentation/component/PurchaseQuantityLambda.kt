/*
 * Holds the arguments of PurchaseQuantitySection in a (Composer?, Int) -> Unit object and passes
 * them unchanged on each invoke. The composer, changed and changedFlags values are not forwarded.
 */
package com.renlelio.android.pdp.presentation.component

import androidx.compose.runtime.Composer
import com.renlelio.android.pdp.domain.model.component_data.purchase_quantity.PurchaseQuantityData
import com.renlelio.android.pdp.domain.model.selection.StandardSelection

class PurchaseQuantityLambda(
    private val purchaseQuantityData: PurchaseQuantityData,
    private val selectedMasterSkuId: String,
    private val selection: StandardSelection?,
    private val onCountChanged: (Int) -> Unit,
    private val changedFlags: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        PurchaseQuantitySection(
            purchaseQuantityData,
            selectedMasterSkuId,
            selection,
            onCountChanged
        )
    }
}
