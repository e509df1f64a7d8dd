/*
 * Bundles the basket repository and the sensor-data use case into one holder; the repository is
 * exposed through the BasketRepository interface, not the concrete implementation it is given.
 */
package com.renlelio.android.basket.domain.use_case

import com.renlelio.android.basket.data.repository.BasketRepository
import com.renlelio.android.basket.data.repository.BasketRepositoryImpl
import sensor.GetSensorDataUseCase

class BasketUseCases(
    basketRepository: BasketRepositoryImpl,
    getSensorDataUseCase: GetSensorDataUseCase,
) {

    val basketRepository: BasketRepository = basketRepository
    val getSensorDataUseCase = getSensorDataUseCase
}
