/*
 * Casts each element of the array Single.zip supplies to OrderReceiptResponse, keeping order; a
 * null or foreign element throws, failing the zipped Single.
 */
package com.renlelio.android.order.network.repository

import com.renlelio.android.order.network.response.OrderReceiptResponse
import io.reactivex.rxjava3.functions.Function

internal object OrderReceiptsMapper : Function<Array<Any?>, Array<OrderReceiptResponse>> {
    @Throws(Throwable::class)
    override  fun apply(orderReceipts: Array<Any?>): Array<OrderReceiptResponse> {
        return orderReceipts.map { it as OrderReceiptResponse }.toTypedArray()
    }
}
