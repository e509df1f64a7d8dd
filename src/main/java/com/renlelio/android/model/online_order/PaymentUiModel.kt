/*
 * Shows a card and price as one list row; type and id are one fixed constant, so every payment row
 * shares an id.
 */
package com.renlelio.android.model.online_order

import app.ui.common.adapter.items.model.Address

class PaymentUiModel(val card: String, val price: String) : Address(true) {

    override fun getType(): String {
        return "PAYMENT_ITEM"
    }

    override fun getAdapterItemId(): String {
        return "PAYMENT_ITEM"
    }
}
