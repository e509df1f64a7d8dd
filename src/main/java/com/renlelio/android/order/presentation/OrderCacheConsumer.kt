/*
 * Rx consumer that turns each online order response's detail into a cache entry and inserts it
 * through the orders DAO. Responses whose conversion yields null are skipped.
 */
package com.renlelio.android.order.presentation

import com.renlelio.android.order.network.response.OrderOnlineResponse
import com.renlelio.android.order.network.response.toOrderCache
import io.reactivex.rxjava3.functions.Consumer

class OrderCacheConsumer<T>(val dependencies: OrdersDependencies) :
	Consumer<OrderOnlineResponse> {
	override fun accept(orderOnlineResponse: OrderOnlineResponse) {
		val cache = orderOnlineResponse.orderDetailOnlineResponse.toOrderCache()
		if (cache != null) {
			dependencies.historyCache.ordersDao.insertOrder(cache)
		}
	}
}
