/*
 * Fetches the stock reservation configuration from the remote API and suspends until the reactive
 * call delivers it.
 */
package com.renlelio.android.store.domain.usecase

import kotlinx.coroutines.rx3.await
import app.network.response.ResponseTransformer
import app.response.StoreConfigParser
import remote.RetrofitService

class GetStockReservationConfigUseCase(val retrofitService: RetrofitService) {
    suspend fun getStockReservationConfig() : StoreConfigParser {
        // Lifts the response through a ResponseTransformer built on a fresh parser, then awaits
        // it; await rethrows any error the stream emits.
        return retrofitService.api.getStockReservationConfiguration()
            .lift<StoreConfigParser>(ResponseTransformer(StoreConfigParser()))
            .await()
    }
}
