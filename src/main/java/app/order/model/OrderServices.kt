package app.order.model

import com.renlelio.android.order.network.response.OrderItemDTO

/**
 * Data class containing order information required for creating service items UI model.
 * 
 * @property orderItems All order items to search for services
 * @property productId The parent product ID to match with service items
 * @property productPriceCurrency Currency code for price formatting
 * @property isOrderFullyCancelled Whether the entire order is cancelled
 */
internal data class OrderServices(
    val orderItems: List<OrderItemDTO>,
    val productId: Int,
    val productPriceCurrency: String,
    val isOrderFullyCancelled: Boolean
)
