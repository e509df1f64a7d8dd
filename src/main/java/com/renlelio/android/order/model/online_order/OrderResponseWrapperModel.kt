package com.renlelio.android.order.model.online_order

import com.renlelio.android.order.model.online_response.Delivery
import com.renlelio.android.order.network.response.OrderOnlineResponse

/**
 * Orders online order model.
 *
 * Wrapper for the [OrderOnlineResponse].
 */
data class OrderResponseWrapperModel @JvmOverloads constructor(
        val orderOnlineResponce: OrderOnlineResponse,
        val delivery: Delivery = Delivery(),
        val orderDate: String = ""
)
