/*
 * Builds the express checkout handover string by taking the visitor and reporting identifiers from
 * the URL manager and choosing the session value from an AB setting. It then passes all of them to
 * the basket interactor. The interactor's Rx result is awaited, so the call suspends until the
 * string arrives, and an Rx error surfaces as a thrown exception.
 */
package com.renlelio.android.checkout.domain.usecase

import app.basket.service.BasketInteractor
import com.renlelio.android.networking.URLManagerImpl
import app.basket.state.BasketStateChecker
import kotlinx.coroutines.rx3.await
import app.network.response.UrlManager

class BffSyncCheckoutHandoverUrlUseCase(
    private val basketInteractor: BasketInteractor,
    urlManager: URLManagerImpl,
    private val featureFlags: BasketStateChecker
) {

    /**
     * Only members of the UrlManager type are reachable through this property.
     */
    private val urlManager: UrlManager = urlManager

    suspend operator fun invoke(
        userEmail: String,
        sso: Boolean,
        expressCheckoutBasketId: String,
        monetateId: String,
        sessionId: String
    ): String {
        val decoratedId = urlManager.getDecoratedVisitorsId()
        val modDevAppId = urlManager.reportingSuiteId()
        // The express parameter is only forwarded while the feature flag is on
        val expressParamValue = if (featureFlags.repo.getAbSettings().sessionIdFlagEnabled) {
            sessionId
        } else {
            ""
        }
        // The argument order differs from this method's own parameters: the basket id comes first
        // and the sso flag comes last.
        return basketInteractor.handoverExpressCheckout(
            expressCheckoutBasketId, userEmail, decoratedId, modDevAppId, monetateId, expressParamValue, sso
        ).await()
    }
}
