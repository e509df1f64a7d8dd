/*
 * Exposes the intercept-links setting from app preferences alongside a sealed set of checkout
 * navigation outcomes.
 */
package com.renlelio.android.checkout.domain.usecase

import com.renlelio.android.core.appconfig.data.model.InterceptLinks
import app.preferences.AppPreferences

class InterceptLinksConfig(appPreferencesManager: AppPreferences) {
    /**
     * The value is captured once at construction and is not re-read from preferences afterwards.
     */
    val interceptLinks: InterceptLinks = appPreferencesManager.interceptLinks

    sealed class CheckoutNavigation {
        data object FinishCheckout : CheckoutNavigation()
        data object ContinueShopping : CheckoutNavigation()
        data object RedirectToRewards : CheckoutNavigation()
        data object None : CheckoutNavigation()
        /**
         * This is the only outcome that carries data: the url for the browser alert.
         */
        data class OpenInBrowserAlert(val url: String) : CheckoutNavigation()
    }
}
