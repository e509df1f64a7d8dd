/*
 * Bundles an order response with same-address and collect flags; Java sees the getter as
 * hasSameAddress().
 */
package com.renlelio.android.model.online_order

import com.renlelio.android.networking.responses.OrderOnlineResponce

class DeliveryModelWrapper(val orderOnlineResponce: OrderOnlineResponce, @get:JvmName("hasSameAddress") val hasSameAddress: Boolean, val isCollectFrom: Boolean)
