/*
 * Describes one ordered product as a list row whose adapter id also serves as skuId; quantity can
 * only be set through setQuantity, which writes both its raw and text forms.
 */
package com.renlelio.android.model.online_order

import app.ui.common.adapter.items.model.Address

class OrderItemUiModel(private val adapterItemId: String, val name: String?, val imageUrl: String?) : Address(true) {

    val skuId: String
        get() = adapterItemId

    var quantity: String? = null
        private set

    var quantityDouble = 0.0
        private set

    // Keeps the raw quantity and its whole-number text form in step
    fun setQuantity(quantityDouble: Double) {
        this.quantityDouble = quantityDouble
        // toInt drops the fraction, so 2.7 is shown as "2" while quantityDouble keeps 2.7.
        quantity = quantityDouble.toInt().toString()
    }

    var quantityPrice: String? = null
    var unitPrice: String? = null
    var bundleCount: String? = ""
    var adjustments: OrderAdjustmentsUiModel? = OrderAdjustmentsUiModel()

    override fun getType(): String {
        return "ORDER_ITEM_UI_MODEL"
    }

    override fun getAdapterItemId(): String {
        return adapterItemId
    }
}
