/*
 * Holds the display strings for an order item's services section: quantity and price totals plus
 * one ServiceUiModel per service, each with cancelled and returned amounts. Raw numeric fields sit
 * beside their formatted strings. Services are appended in place through addService.
 */
package com.renlelio.android.order.model.online_order

import app.ui.stub.ViewTypes

/**
 * Order item services part UI model.
 */

data class OrderItemServicesUiModel(
        var quantityTotal: String? = "",
        var priceTotal: String? = "",
        var serviceUiModelList: MutableList<ServiceUiModel> = ArrayList(0)
) : ViewTypes(false) {

    override val type: String
        get() = "ORDER_ITEM_SERVICES_UI_MODEL"

    // Taken once at construction, from the initial contents.
    override val adapterItemId: String = hashCode().toString()

    /**
     * These totals are declared outside the constructor, so they are left out of the data class
     * equals, hashCode and copy.
     */
    var cancelledTotal: String? = null
    var rawCancelledTotal: Float = 0f
    var rawReturnedTotal: Float = 0f
    var returnedTotal: String? = null

    fun addService(serviceUiModel: ServiceUiModel) {
        serviceUiModelList.add(serviceUiModel)
    }

    data class ServiceUiModel @JvmOverloads constructor(
            var title: String? = "",
            var quantity: String? = "",
            var priceTotal: String? = "",
            var canceledPrice: String? = ""
    ) {

        var rawCanceledPrice: Double = 0.0
        var rawReturnPrice: Double = 0.0

        var returnPrice: String? = null
    }
}
