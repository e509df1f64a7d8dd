/*
 * Display model for one ordered product; its adapter id doubles as the SKU id, and the quantity is
 * kept as both a number and a string.
 */
package com.renlelio.android.order.model.online_order

import app.ui.stub.ViewTypes

class OrderItemUiModel(override val adapterItemId: String, val name: String?, val imageUrl: String?)
    : ViewTypes(true) {

    override val type: String
        get() = "ORDER_ITEM_UI_MODEL"

    val skuId: String
        get() = adapterItemId

    /**
     * Product quantity in string format.
     */
    var quantity: String? = null
        private set


    /**
     * Product quantity in double format.
     */
    var quantityDouble: Double = 0.0
        private set

    var quantityPrice: String? = null
    var unitPrice: String? = null

    var adjustments: OrderAdjustmentsUiModel = OrderAdjustmentsUiModel()
    var bundleCount: String? = ""

    /**
     * toInt truncates toward zero, so 2.7 is shown as "2" while quantityDouble keeps 2.7.
     */
    fun setQuantity(quantity: Double) {
        quantityDouble = quantity
        this.quantity = quantity.toInt().toString()
    }
}
