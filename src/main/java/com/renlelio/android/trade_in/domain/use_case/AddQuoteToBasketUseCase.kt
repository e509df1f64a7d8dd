/*
 * Adds a trade-in quote to the basket. It reads sensor data first, then, on the I/O dispatcher,
 * builds a request body from the enquiry id and the payment type's string value and passes it to
 * the repository with that sensor data. The repository's ApiResult is returned unchanged, so
 * failures reach the caller as a result value rather than being handled here.
 */
package com.renlelio.android.trade_in.domain.use_case

import com.renlelio.android.core.models.basket.CurrentQuote
import com.renlelio.android.trade_in.data.network.models.AddQuoteToBasketBody
import com.renlelio.android.trade_in.data.repository.TradeInRepository
import com.renlelio.android.trade_in.domain.model.PaymentType
import app.dispatcher.DispatcherProvider
import app.dispatcher.DispatcherProviderImpl
import kotlinx.coroutines.withContext
import app.network.result.ApiResult
import sensor.GetSensorDataUseCase

class AddQuoteToBasketUseCase(
    dispatcherContract: DispatcherProviderImpl,
    tradeInRepository: TradeInRepository,
) {

    private val dispatcher: DispatcherProvider = dispatcherContract
    private val repository: TradeInRepository = tradeInRepository

    suspend operator fun invoke(
        enquiryId: String,
        paymentType: PaymentType,
    ): ApiResult<CurrentQuote> {
        // Sensor data is read on the caller's context, before switching dispatcher
        val sensorData = GetSensorDataUseCase().invoke()
        // The network call runs on the I/O dispatcher, and the caller resumes on its own context
        // once the result is ready.
        return withContext(dispatcher.ioDispatcher) {
            repository.addQuoteToBasket(
                AddQuoteToBasketBody(
                    enquiryID = enquiryId,
                    paymentType = paymentType.value
                ),
                sensorData
            )
        }
    }

}
