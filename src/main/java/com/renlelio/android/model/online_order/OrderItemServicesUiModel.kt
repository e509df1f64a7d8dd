/*
 * Holds the text totals and per-service lines of an order's services block as a list row, with a
 * type tag and an id taken from its content. Services come in either through the secondary
 * constructor's list or one at a time through addService. Both equality and the id follow the
 * quantity and price totals and the service list.
 */
package com.renlelio.android.model.online_order

import app.ui.common.adapter.items.model.Address

open class OrderItemServicesUiModel constructor() :
    Address(false) {
    var quantityTotal: String? = ""
    var priceTotal: String? = ""
    var serviceUiModelList: MutableList<ServiceUiModel>
    /**
     * The cancelled and returned totals, text and raw, take no part in equals or hashCode.
     */
    var cancelledTotal: String? = null
    var returnedTotal: String? = null
    var rawCancelledTotal: Float = 0f
    var rawReturnedTotal: Float = 0f

    class ServiceUiModel constructor() {
        var title: String? = ""
        var quantity: String? = ""
        var priceTotal: String? = ""
        var canceledPrice: String? = ""
        var returnPrice: String? = null
        var rawCanceledPrice: Double = 0.0
        var rawReturnPrice: Double = 0.0

        constructor(
            title: String,
            quantity: String,
            priceTotal: String
        ) : this() {
            this.title = title
            this.quantity = quantity
            this.priceTotal = priceTotal
        }

        /**
         * Two services are equal when title, quantity, priceTotal and canceledPrice match;
         * returnPrice and the raw amounts are not compared.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false
            val that = other as ServiceUiModel

            if (title != that.title) return false
            if (quantity != that.quantity) return false
            return if (priceTotal != that.priceTotal) false else canceledPrice == that.canceledPrice
        }

        override fun hashCode(): Int {
            // Kotlin's hashCode on a null String? gives 0, so null fields hash without throwing.
            var result = title.hashCode()
            result = 31 * result + quantity.hashCode()
            result = 31 * result + priceTotal.hashCode()
            result = 31 * result + canceledPrice.hashCode()
            return result
        }
    }

    init {
        // Runs before any secondary constructor body, so the list starts empty unless the
        // three-argument constructor then puts the caller's own list in its place; later
        // addService calls change that same list.
        serviceUiModelList = ArrayList(0)
    }

    constructor(
        quantityTotal: String,
        priceTotal: String,
        serviceUiModelList: ArrayList<ServiceUiModel>
    ) : this() {
        this.quantityTotal = quantityTotal
        this.priceTotal = priceTotal
        this.serviceUiModelList = serviceUiModelList
    }

    fun addService(serviceUiModel: ServiceUiModel) {
        serviceUiModelList.add(serviceUiModel)
    }

    override fun getType(): String {
        return "ORDER_ITEM_SERVICES_UI_MODEL"
    }

    override fun getAdapterItemId(): String {
        // The id is the content hash, so it changes whenever a total or the service list changes,
        // and two rows with equal content share one id.
        return hashCode().toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        val itemModel = other as OrderItemServicesUiModel

        if (quantityTotal != itemModel.quantityTotal) return false
        if (priceTotal != itemModel.priceTotal) return false
        return if (serviceUiModelList != itemModel.serviceUiModelList) false else true
    }

    override fun hashCode(): Int {
        var result = quantityTotal.hashCode()
        result = 31 * result + priceTotal.hashCode()
        result = 31 * result + serviceUiModelList.hashCode()
        return result
    }
}
