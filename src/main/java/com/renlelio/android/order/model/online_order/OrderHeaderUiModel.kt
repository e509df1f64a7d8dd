/*
 * An open model for the order summary header row. isCollectFrom is fixed from storeName at
 * construction, and the ViewTypes base gets false where the other row models here pass true.
 */
package com.renlelio.android.order.model.online_order

import app.ui.stub.ViewTypes

open class OrderHeaderUiModel(
    val orderNumber: String = "",
    val placed: String = "",
    val address: String = "",
    val storeName: String = "",
    val isCollectDelivery: Boolean = false,
    val officeFlatOrCareOf: String? = "",
    val isCollectPlus: Boolean = false) : ViewTypes(false) {

    override val type: String = "ORDER_ONLINE_ITEM"

    override val adapterItemId: String = "ORDER_ONLINE_ITEM"

    // Collection from a store applies whenever a store name is given
    val isCollectFrom: Boolean = !storeName.isBlank()

    /**
     * A blank or whitespace-only address counts as absent; officeFlatOrCareOf is not checked.
     */
    fun hasAddress(): Boolean {
        return !address.isBlank()
    }
}
