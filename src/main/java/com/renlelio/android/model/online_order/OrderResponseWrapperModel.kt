/*
 * Bundles an online order response with its delivery and order date; @JvmOverloads lets Java
 * callers leave out the trailing defaults, an empty Delivery and an empty date.
 */
package com.renlelio.android.model.online_order

import com.renlelio.android.model.orders.online_responce.Delivery
import com.renlelio.android.networking.responses.OrderOnlineResponce

data class OrderResponseWrapperModel @JvmOverloads constructor(
    val orderOnlineResponce: OrderOnlineResponce,
    val delivery: Delivery = Delivery(),
    val orderDate: String = ""
)
