/*
 * Removes a trade-in from the current basket. It resolves sensor data and the basket id first,
 * then passes the repository result straight back with no other side effects.
 */
package com.renlelio.android.basket.domain.use_case

import sensor.GetSensorDataUseCase
import app.promo.model.BasketResult
import com.renlelio.android.basket.data.repository.BasketRepositoryImpl

class DeleteTradeInUseCase(
    private val basketRepository: BasketRepositoryImpl,
    private val getBasketIdUseCase: GetBasketIdUseCase,
    private val getSensorDataUseCase: GetSensorDataUseCase
) {

    suspend operator fun invoke(tradeInId: String): BasketResult {
        val sensorData = getSensorDataUseCase.invoke()
        // This lookup may itself call the repository when no id is stored.
        val basketId = getBasketIdUseCase.invoke(sensorData)
        return basketRepository.deleteTradeIn(
            tradeInId = tradeInId,
            sensorData = sensorData,
            basketId = basketId
        )
    }
}
