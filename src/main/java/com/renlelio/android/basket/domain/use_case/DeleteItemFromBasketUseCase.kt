/*
 * Deletes one item from the current basket, then restarts the abandoned-basket notification when
 * the deletion succeeds. Sensor data is read first because both the basket id lookup and the
 * repository call need it, and the repository result is returned unchanged.
 */
package com.renlelio.android.basket.domain.use_case

import sensor.GetSensorDataUseCase
import app.promo.model.BasketResult
import app.core.tracking.AbandonedBasketNotificationManager
import com.renlelio.android.basket.data.repository.BasketRepositoryImpl

class DeleteItemFromBasketUseCase(
    private val abandonedBasketNotificationManager: AbandonedBasketNotificationManager,
    private val basketRepository: BasketRepositoryImpl,
    private val getBasketIdUseCase: GetBasketIdUseCase,
    private val getSensorDataUseCase: GetSensorDataUseCase
) {

    suspend operator fun invoke(itemId: String): BasketResult {
        val sensorData = getSensorDataUseCase.invoke()
        val basketId = getBasketIdUseCase.invoke(sensorData)
        val result = basketRepository.deleteItemFromBasket(
            itemId = itemId,
            sensorData = sensorData,
            basketId = basketId
        )
        // A failed result leaves the notification untouched.
        if (result is BasketResult.Success)
            abandonedBasketNotificationManager.start()
        return result
    }
}
