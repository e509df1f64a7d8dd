/*
 * Fetches the current trade-in data. Sensor data is gathered first, then the repository request
 * runs on the I/O dispatcher and its ApiResult is handed back as is. The use case takes no
 * arguments and keeps no state, so each invocation calls the repository again.
 */
package com.renlelio.android.trade_in.domain.use_case

import com.renlelio.android.trade_in.data.network.models.TradeInResponse
import com.renlelio.android.trade_in.data.repository.TradeInRepository
import app.dispatcher.DispatcherProvider
import app.dispatcher.DispatcherProviderImpl
import kotlinx.coroutines.withContext
import app.network.result.ApiResult
import sensor.GetSensorDataUseCase

class GetTradeInUseCase(
    dispatcherContract: DispatcherProviderImpl,
    tradeInRepository: TradeInRepository,
) {

    private val dispatcher: DispatcherProvider = dispatcherContract
    private val repository: TradeInRepository = tradeInRepository

    /**
     * Called through the invoke operator, so callers write useCase() to get the result.
     */
    suspend operator fun invoke(): ApiResult<TradeInResponse> {
        // Sensor data is read on the caller's context, before switching dispatcher
        val sensorData = GetSensorDataUseCase().invoke()
        return withContext(dispatcher.ioDispatcher) {
            repository.getTradeIn(sensorData)
        }
    }

}
