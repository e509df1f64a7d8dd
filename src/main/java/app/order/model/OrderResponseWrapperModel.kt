/*
 * Bundles an online order response with optional delivery data, an order date text and two display
 * flags, giving them value equality over all five fields. Unlike the list models in this package,
 * it does not extend ViewTypes, has no adapter id and holds no mutable state.
 */
package app.order.model

import com.renlelio.android.order.network.response.DeliveryDTO
import com.renlelio.android.order.network.response.OrderOnlineResponse

class OrderResponseWrapperModel(
    val orderOnlineResponse: OrderOnlineResponse,
    val delivery: DeliveryDTO? = null,
    val orderDate: String = "",
    val showCTA: Boolean = true,
    val returnSection: Boolean = false
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderResponseWrapperModel) return false

        if (orderOnlineResponse != other.orderOnlineResponse) return false
        if (delivery != other.delivery) return false
        if (orderDate != other.orderDate) return false
        if (showCTA != other.showCTA) return false
        if (returnSection != other.returnSection) return false

        return true
    }

    override fun hashCode(): Int {
        var result = orderOnlineResponse.hashCode()
        // A null delivery adds 0, so wrappers that differ only by one having null delivery still
        // differ through equals even if their hashes happen to match.
        result = 31 * result + (delivery?.hashCode() ?: 0)
        result = 31 * result + orderDate.hashCode()
        result = 31 * result + showCTA.hashCode()
        result = 31 * result + returnSection.hashCode()
        return result
    }

    override fun toString(): String {
        return "OrderResponseWrapperModel(" +
            "orderOnlineResponse=$orderOnlineResponse, " +
            "delivery=$delivery, " +
            "orderDate=$orderDate, " +
            "showCTA=$showCTA, " +
            "returnSection=$returnSection)"
    }
}
