/*
 * Returns the basket id, preferring the one stored in account preferences and otherwise asking the
 * repository with the given sensor data.
 */
package com.renlelio.android.basket.domain.use_case

import app.account2.AccountState
import com.renlelio.android.basket.data.repository.BasketRepositoryImpl

class GetBasketIdUseCase(
    private val accountManager: AccountState,
    private val basketRepository: BasketRepositoryImpl
) {

    suspend fun invoke(sensorData: String): String {
        return accountManager.accountPreferencesManager.preferences.getString("basket_id", "")
            ?.takeUnless {
                // a missing or blank stored id falls back to requesting one
                it.isBlank()
            } ?: run {
            val basketId = basketRepository.getBasketId(sensorData)
            // Records the fetched id on the account state before returning it.
            accountManager.basketId = basketId
            basketId
        }
    }
}
