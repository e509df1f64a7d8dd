package com.renlelio.android.order.presentation

import app.network.response.ResponseTransformer
import com.renlelio.android.order.network.response.OrderOnlineResponse
import io.reactivex.rxjava3.core.Single

/**
 * Loads one online order: from its cached copy when asked to, otherwise from the server, keeping
 * a copy of every order it fetched so that it can be opened offline.
 */
class OrderDetailsInteractor(private val dependencies: OrdersDependencies) {

    fun getOrderDetails(orderId: String, useCache: Boolean): Single<OrderOnlineResponse> {
        if (useCache) {
            return dependencies.historyCache.ordersDao.loadOrder(orderId).map(OrderCacheToResponseMapper)
        }
        return dependencies.retrofitService.bffApi.getOrder(orderId, "online")
            .lift(ResponseTransformer(OrderOnlineResponse()))
            .doOnSuccess(OrderCacheConsumer<OrderOnlineResponse>(dependencies))
    }
}
