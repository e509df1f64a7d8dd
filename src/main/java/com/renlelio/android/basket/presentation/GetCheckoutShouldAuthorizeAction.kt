/*
 * Tracks a proceed-to-checkout action with the current products, then runs the auth status check.
 * It emits an OpenCheckout event carrying whether authorization is needed and any error the check
 * threw.
 */
package com.renlelio.android.basket.presentation

import com.renlelio.android.core.exceptions.Auth0DownException

/**
 * Tracks the checkout action and emits whether checkout requires authorization.
 */
internal class GetCheckoutShouldAuthorizeAction(
    private val model: BasketViewModel
) {
    suspend fun run() {
            // With no success state, an empty product list is tracked.
            val currentProducts = model.currentSuccessState()?.products ?: emptyList()
            model.trackBasketEventUseCase.trackBasketAction(com.renlelio.android.basket.domain.use_case.analytics.BasketTrackAction.PROCEED_TO_CHECKOUT, currentProducts, null, 0)
            // runCatching turns an exception from the check into a failed Result instead of
            // letting it leave run.
            val exception = runCatching { model.getCheckoutShouldAuthorizeUseCase.checkAuthStatus() }
            val isError = exception.exceptionOrNull()
            val isDown = isError is Auth0DownException
            // A failed check also requires authorization
            val requiresAuth = isError != null || exception.getOrNull() == true
            model.eventFlow.tryEmit(BasketViewModel.BasketEvent.OpenCheckout(requiresAuth, isError))
        }
}
