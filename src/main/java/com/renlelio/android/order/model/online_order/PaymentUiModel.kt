/*
 * One payment row with card and price; its adapter id is its fixed type string.
 */
package com.renlelio.android.order.model.online_order

import app.ui.stub.ViewTypes

/**
 * Payment item of order.
 */

class PaymentUiModel(
        val card: String,
        val price: String
) : ViewTypes(true) {

    override val type: String
        get() = "PAYMENT_ITEM"

    override val adapterItemId: String
        get() = type
}
