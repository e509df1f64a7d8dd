/*
 * For a non-empty SKU id, this refreshes the wishlist and launches two independent coroutines: one
 * updates recommendations and the other runs the initial selection with the remaining ten
 * arguments. The two coroutines can finish in either order.
 */
package com.renlelio.android.pdp.presentation

import androidx.lifecycle.viewModelScope

import com.renlelio.android.core.analytics.AnalyticsData
import com.renlelio.android.pdp.domain.model.base.DataType


import kotlinx.coroutines.launch

internal class UpdateSkuSelectionReference(private val receiver: PDPViewModel) : Function11<String, String, Int, String, AnalyticsData?, String?, Boolean, Boolean, String?, String?, String?, Unit> {

    override fun invoke(p1: String, p2: String, p3: Int, p4: String, p5: AnalyticsData?, p6: String?, p7: Boolean, p8: Boolean, p9: String?, p10: String?, p11: String?) {
        // An empty first argument does nothing.
        if (p1.isNotEmpty()) {
            receiver.updateWishlistWithProduct(p1)
            receiver.viewModelScope.launch { UpdateRecommendationsLambda(receiver, p1)() }
            // This value is computed before launching, from whether any layout entry has the flix
            // media data type.
            val hasFlix = receiver.productData.layout.any { it.dataType == DataType.FLIX_MEDIA_INFORMATION.value }
            receiver.viewModelScope.launch {
                receiver.skuIdInitialSelection(p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, hasFlix)
            }
        }
    }
}
