/*
 * Layout entry holding a SKU id, a maximum quantity and whether the quantity stepper should be
 * shown.
 */
package com.renlelio.android.pdp.domain.model.component_data.sticky_add_to_basket

import com.renlelio.android.pdp.domain.model.base.LayoutItem

data class StickyAddToBasketModel(
    override val dataType: String,
    override val viewType: String,
    val shouldShowQuantityStepper: Boolean,
    val maxQuantity: Int,
    val skuID: String,
) : LayoutItem
