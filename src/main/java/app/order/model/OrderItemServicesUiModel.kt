/*
 * Holds an order item's formatted quantity, price, cancelled and returned totals with its list of
 * service rows, as a list item with a fixed type key. Every field defaults to empty or zero, so an
 * instance built with no arguments is a valid, blank model. Equality and hash cover all seven
 * fields, and the adapter id is derived from that hash.
 */
package app.order.model

import app.ui.stub.ViewTypes

class OrderItemServicesUiModel(
    val quantityTotal: String = "",
    val priceTotal: String = "",
    val serviceUiModelList: List<ServiceUiModel> = listOf(),
    val cancelledTotal: String = "",
    val returnedTotal: String = "",
    val rawCancelledTotal: Float = 0f,
    val rawReturnedTotal: Float = 0f
) : ViewTypes(false) {
    override val type: String
        get() = "ORDER_ITEM_SERVICES_UI_MODEL"
    /**
     * Computed once, after the constructor properties are set, from hashCode, so models with equal
     * contents share an adapter id, and two different models could still collide on one.
     */
    override val adapterItemId: String =
        hashCode().toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderItemServicesUiModel) return false

        if (quantityTotal != other.quantityTotal) return false
        if (priceTotal != other.priceTotal) return false
        if (serviceUiModelList != other.serviceUiModelList) return false
        if (cancelledTotal != other.cancelledTotal) return false
        if (returnedTotal != other.returnedTotal) return false
        // Float.compareTo gives a total order, so NaN matches NaN and 0.0f differs from -0.0f,
        // which keeps equals consistent with Float.hashCode below.
        if (rawCancelledTotal.compareTo(other.rawCancelledTotal) != 0) return false
        if (rawReturnedTotal.compareTo(other.rawReturnedTotal) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = quantityTotal.hashCode()
        result = 31 * result + priceTotal.hashCode()
        result = 31 * result + serviceUiModelList.hashCode()
        result = 31 * result + cancelledTotal.hashCode()
        result = 31 * result + returnedTotal.hashCode()
        result = 31 * result + rawCancelledTotal.hashCode()
        result = 31 * result + rawReturnedTotal.hashCode()
        return result
    }

    override fun toString(): String {
        return "OrderItemServicesUiModel(" +
            "quantityTotal=$quantityTotal, " +
            "priceTotal=$priceTotal, " +
            "serviceUiModelList=$serviceUiModelList, " +
            "cancelledTotal=$cancelledTotal, " +
            "returnedTotal=$returnedTotal, " +
            "rawCancelledTotal=$rawCancelledTotal, " +
            "rawReturnedTotal=$rawReturnedTotal)"
    }
}
