/*
 * Runs express checkout from the product page. It builds the add-to-basket action, saves the
 * current ShowPDP state and shows Loading. It then checks whether checkout needs authorization,
 * logs an analytics event and posts the basket with the stored auth token. A success emits
 * navigation to checkout, a stock mismatch replaces the state with an error screen, and any other
 * error is emitted as a one-off effect.
 */
package com.renlelio.android.pdp.presentation

import com.renlelio.android.basket.data.repository.BasketRepositoryImpl

import app.promo.model.BasketOutcome

// ── Express checkout ──────────────────────────────────────────────────────────

internal suspend fun PDPViewModel.runOnExpressCheckoutClick(isShipFromStore: Boolean) {
    val atb = createAddToBasketAction()

    (stateFlow.value as? PDPViewModel.ProductState.ShowPDP)?.also { lastShowPdpState = it }
    // Saving first keeps the page in lastShowPdpState after Loading replaces it.
    stateFlow.value = PDPViewModel.ProductState.Loading

    // If the check throws, authorization is treated as needed.
    val shouldAuthorize = try {
        getCheckoutShouldAuthorizeUseCase.checkAuthStatus()
    } catch (_: Throwable) {
        true
    }

    trackExpressCheckoutAnalyticsUseCase.coreTracker.logEvent(
        "express checkout", mapOf("productId" to productId, "isShipFromStore" to isShipFromStore)
    )

    // A missing token becomes an empty string.
    val authToken = accountManager.accountPreferencesManager.preferences.getString("auth_token", "").orEmpty()
    when (val outcome = (postExpressCheckoutUseCase.basketRepository as BasketRepositoryImpl).expressCheckout(
        oAuth = authToken,
        productId = atb.currentSkuId,
        gift = isShipFromStore,
        quantity = atb.quantity,
        services = atb.services,
        asafProperties = atb.asafProperties,
    )) {
        is BasketOutcome.Success -> eventFlow.tryEmit(
            PDPViewModel.ViewEffect.ExpressCheckoutGoToCheckout(
                basketId = outcome.expressCheckoutBasketId,
                shouldAuthorize = shouldAuthorize ?: true,
            ),
        )
        is BasketOutcome.StockMissMatchError ->
            stateFlow.value = PDPViewModel.ProductState.ExpressCheckoutError(
                userMessage = outcome.messageToUser,
            )
        is BasketOutcome.Error -> eventFlow.tryEmit(
            PDPViewModel.ViewEffect.ExpressCheckoutError(
                isShipFromStore = isShipFromStore,
                exception = outcome.exception,
            ),
        )
    }
}
