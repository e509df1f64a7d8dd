/*
 * Bundles an online order response with two flags, same address and collect-from, into one value
 * set once by the constructor.
 */
package com.renlelio.android.order.model.online_order

import com.renlelio.android.order.network.response.OrderOnlineResponse

class DeliveryModelWrapper {
    val orderOnlineResponce: OrderOnlineResponse
    /**
     * Kotlin would name the Java getter getHasSameAddress(); this names it hasSameAddress().
     */
    @get:JvmName("hasSameAddress")
    val hasSameAddress: Boolean
    val isCollectFrom: Boolean

    constructor(orderOnlineResponce: OrderOnlineResponse, hasSameAddress: Boolean, isCollectFrom: Boolean) {
        this.orderOnlineResponce = orderOnlineResponce
        this.hasSameAddress = hasSameAddress
        this.isCollectFrom = isCollectFrom
    }
}
