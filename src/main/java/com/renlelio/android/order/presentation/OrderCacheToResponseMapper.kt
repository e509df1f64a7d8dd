/*
 * RxJava mapping function that rebuilds an online order response from a cached order by re-parsing
 * its stored raw data with parseSuccess.
 */
package com.renlelio.android.order.presentation

import com.renlelio.android.core.db.entities.OrderCache
import com.renlelio.android.order.network.response.OrderOnlineResponse
import io.reactivex.rxjava3.functions.Function

internal object OrderCacheToResponseMapper : Function<OrderCache, OrderOnlineResponse> {
    override fun apply(orderCache: OrderCache): OrderOnlineResponse {
        val response = OrderOnlineResponse()
        response.parseSuccess(orderCache.rawData)

        return response
    }
}
