/*
 * Lists an order's VAT receipt ids; isEmpty is fixed at construction from the given list.
 */
package com.renlelio.android.order.model.online_order

import app.ui.stub.ViewTypes

/**
 * VAT order item UI model.
 */

class VATUiModel(
        val vatReceiptIds: List<String>
) : ViewTypes(true) {

    override val type: String
        get() = "VAT_ITEM"

    override val adapterItemId: String
        get() = type

    val isEmpty: Boolean = vatReceiptIds.isEmpty()
}
