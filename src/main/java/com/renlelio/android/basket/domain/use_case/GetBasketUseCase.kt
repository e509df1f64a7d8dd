/*
 * Loads the current basket using the resolved basket id and the save-for-later guest id. It
 * cancels the abandoned-basket notification when the loaded basket has no products. Errors are
 * returned untouched and never affect the notification.
 */
package com.renlelio.android.basket.domain.use_case

import sensor.GetSensorDataUseCase
import app.account2.AccountState
import app.promo.model.BasketResult
import app.core.tracking.AbandonedBasketNotificationManager
import com.renlelio.android.basket.data.repository.BasketRepositoryImpl

class GetBasketUseCase(
    private val abandonedBasketNotificationManager: AbandonedBasketNotificationManager,
    private val basketRepository: BasketRepositoryImpl,
    private val accountManager: AccountState,
    private val getBasketIdUseCase: GetBasketIdUseCase,
    private val getSensorDataUseCase: GetSensorDataUseCase
) {

    suspend operator fun invoke(): BasketResult {
        val sensorData = getSensorDataUseCase.invoke()
        val basketId = getBasketIdUseCase.invoke(sensorData)
        val result = basketRepository.fetchBasket(
            basketId = basketId,
            guestId = accountManager.saveForLaterGuestId
        )
        if (result is BasketResult.Success) {
            // A success with zero products cancels the notification, while a non-empty basket
            // leaves it as it was.
            if (result.data.products.isEmpty())
                abandonedBasketNotificationManager.cancel()
        }
        return result
    }
}
