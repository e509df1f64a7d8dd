/*
 * Fetches the basket for an access token through the basket interactor, suspending until its Rx
 * result arrives as a String.
 */
package com.renlelio.android.checkout.domain.usecase

import app.basket.service.BasketInteractor
import kotlinx.coroutines.rx3.await

class GetBasketIdForLoggedInUserUseCase(
    private val basketInteractor: BasketInteractor
) {
    suspend operator fun invoke(accessToken: String): String {
        return basketInteractor.fetchBasket(accessToken).await()
    }
}
