/*
 * Holds one payment row for the order list: a card label, a formatted price and two wallet flags.
 * Rows compare by value over these four fields, so two rows built from the same data count as
 * equal.
 */
package app.order.model

import app.ui.stub.ViewTypes

class PaymentUiModel(
    val isApplePay: Boolean,
    val isGooglePay: Boolean,
    val card: String,
    val price: String
) : ViewTypes(true) {
    override val type: String = "PAYMENT_ITEM"
    /**
     * Every instance gets the same fixed type and adapter id, so all payment rows share one id.
     */
    override val adapterItemId: String = "PAYMENT_ITEM"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentUiModel) return false

        if (card != other.card) return false
        if (price != other.price) return false
        if (isApplePay != other.isApplePay) return false
        return isGooglePay == other.isGooglePay
    }

    override fun hashCode(): Int {
        // Hashes the same four fields that equals compares, so equal rows hash alike.
        var result = card.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + isApplePay.hashCode()
        result = 31 * result + isGooglePay.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaymentUiModel(card=$card, price=$price, isApplePay=$isApplePay, isGooglePay=$isGooglePay)"
    }
}
