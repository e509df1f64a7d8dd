/*
 * Searches for devices by the given text, passing it unchanged to the repository on the I/O
 * dispatcher and returning its ApiResult. Unlike its sibling use cases, it attaches no sensor data
 * and is called by method name.
 */
package com.renlelio.android.trade_in.domain.use_case

import com.renlelio.android.trade_in.data.network.models.SearchDeviceResponse
import com.renlelio.android.trade_in.data.repository.TradeInRepository
import app.dispatcher.DispatcherProvider
import app.dispatcher.DispatcherProviderImpl
import kotlinx.coroutines.withContext
import app.network.result.ApiResult

class SearchDeviceUseCase(
    dispatcherContract: DispatcherProviderImpl,
    tradeInRepository: TradeInRepository,
) {

    private val dispatcher: DispatcherProvider = dispatcherContract
    private val repository: TradeInRepository = tradeInRepository

    /**
     * An empty or blank query is forwarded as is, since no trimming or length check happens here.
     */
    suspend fun searchDevice(
        toSearch: String,
    ): ApiResult<SearchDeviceResponse> = withContext(dispatcher.ioDispatcher) {

        return@withContext repository.searchDevice(
            toSearch
        )
    }
}
