/*
 * Holds the VAT row of an order, made of the order id and its receipt ids. Two rows are equal when
 * the ids match and the receipt lists hold the same ids in the same order.
 */
package app.order.model

import app.ui.stub.ViewTypes

class VatUiModel(
    val orderId: String,
    val vatReceiptIds: List<String>
) : ViewTypes(true) {
    override val type: String = "VAT_ITEM"
    /**
     * Every VAT row shares one fixed adapter id.
     */
    override val adapterItemId: String = "VAT_ITEM"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VatUiModel) return false

        if (orderId != other.orderId) return false
        return vatReceiptIds == other.vatReceiptIds
    }

    override fun hashCode(): Int {
        var result = orderId.hashCode()
        result = 31 * result + vatReceiptIds.hashCode()
        return result
    }

    override fun toString(): String {
        return "VATUiModel(orderId=$orderId, vatReceiptIds=$vatReceiptIds)"
    }
}
