/*
 * Provides no-op callbacks for places that need a product-and-index handler or a
 * warranty-and-selection handler but have nothing to do; both ignore their arguments.
 */
package com.renlelio.android.home.composables

import com.renlelio.android.pdp.domain.model.component_data.additional_services.WarrantyService
import com.renlelio.android.product_common.models.RecommendedProduct

internal class IgnoreArgsLambda : (RecommendedProduct, Int) -> Unit {
    override fun invoke(product: RecommendedProduct, index: Int) {
    }
}

internal class IgnoreWarrantyArgsLambda : (WarrantyService, Boolean) -> Unit {
    override fun invoke(service: WarrantyService, selected: Boolean) {
    }
}
