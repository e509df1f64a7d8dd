/*
 * Groups an order item with its delivery and the order date string.
 */
package app.order.model

import com.renlelio.android.order.network.response.DeliveryDTO
import com.renlelio.android.order.network.response.OrderItemDTO

data class DeliveryCTA(val orderItem: OrderItemDTO, val delivery: DeliveryDTO,
                       val orderDate: String)
