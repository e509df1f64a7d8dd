/*
 * Sets one item's quantity in the current basket. It resolves sensor data and the basket id before
 * the repository call and returns that call's result as is.
 */
package com.renlelio.android.basket.domain.use_case

import sensor.GetSensorDataUseCase
import app.promo.model.BasketResult
import com.renlelio.android.basket.data.repository.BasketRepositoryImpl

class PutItemQuantityUseCase(
    private val basketRepository: BasketRepositoryImpl,
    private val getBasketIdUseCase: GetBasketIdUseCase,
    private val getSensorDataUseCase: GetSensorDataUseCase
) {

    suspend operator fun invoke(itemId: String, quantity: Int): BasketResult {
        val sensorData = getSensorDataUseCase.invoke()
        val basketId = getBasketIdUseCase.invoke(sensorData)
        // The quantity is forwarded without any range check here.
        return basketRepository.changeItemQuantity(
            quantity = quantity,
            itemId = itemId,
            sensorData = sensorData,
            basketId = basketId
        )
    }
}
