/*
 * Lists the payment choices, each holding the string sent in basket request bodies.
 */
package com.renlelio.android.trade_in.domain.model

enum class PaymentType(val value: String) {
    CASH("CASH"),
    GIFT_CARD("GIFT_CARD"),
}
