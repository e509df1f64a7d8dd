package com.renlelio.android.model.online_order

import app.core.ui.common.adapter.model.Address

/**
 * Order header ui model class
 *
 */
open class OrderHeaderUiModel(val orderNumber: String, val placed: String,
                              val address: String,
                              val storeName: String,
                              val isCollectPlus: Boolean,
                              val isCollectDelivery: Boolean,
                              val officeFlatOrCareOf: String) : Address(false) {

    /**
     * Always passes isCollectPlus as false. From Java, arguments can only be left out from the
     * end.
     */
    @JvmOverloads
    constructor(orderNumber: String = "", placed: String = "",
                address: String = "",
                storeName: String = "",
                isCollectDelivery: Boolean = false,
                officeFlatOrCareOf: String = "") : this(orderNumber, placed, address, storeName, false, isCollectDelivery, officeFlatOrCareOf)


    /**
     * This method is used to indicate whether the address is available or not
     */
    fun hasAddress(): Boolean {
        // The address is never null here, so an empty or whitespace-only address counts as
        // missing.
        return !address.isNullOrBlank()
    }

    /**
     * This method is used to indicate whether a collection store is set or not
     */
    fun isCollectFrom(): Boolean {
        // Depends only on storeName, not on isCollectPlus or isCollectDelivery.
        return !storeName.isNullOrBlank()
    }


    override val type: String
        get() = "ORDER_ONLINE_ITEM"

    override val adapterItemId: String
        get() = "ORDER_ONLINE_ITEM"
}
