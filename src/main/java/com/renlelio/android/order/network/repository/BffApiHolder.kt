package com.renlelio.android.order.network.repository

import api.ShopService
import app.network.response.ResponseTransformer
import com.renlelio.android.core.models.oblelix.OrderObleLix
import com.renlelio.android.order.network.response.OrderReceiptResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Wraps a ShopService so it can be passed around as one value.
 */
class BffApiHolder(
    val bffApi: ShopService
) {
    /**
     * Fetches the in-store receipt of the order and one receipt per associated transaction. The
     * results keep that order: the order's own receipt first, then the associated ones.
     */
    fun getOrderReceipts(
        drawer: OrderObleLix,
        associatedTransactionIds: List<String>
    ): Single<Array<OrderReceiptResponse>> {
        val requests = (listOf(drawer.id) + associatedTransactionIds).map { orderNumber ->
            bffApi.getOrderByNumber(orderNumber).lift(ResponseTransformer(OrderReceiptResponse()))
        }
        return Single.zip(requests, OrderReceiptsMapper).subscribeOn(Schedulers.io())
    }
}
