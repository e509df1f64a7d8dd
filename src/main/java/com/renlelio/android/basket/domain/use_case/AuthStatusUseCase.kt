/*
 * Runs a blocking auth reachability check: any reply other than 204 is recorded and thrown as
 * Auth0DownException. After that it turns analytics on only when the account holds no auth token,
 * and it returns that flag.
 */
package com.renlelio.android.basket.domain.use_case

import app.account2.AccountState
import auth0.Auth0HttpConfig
import auth0.OkHttpExecutor
import com.renlelio.android.core.analytics.AppAnalytics
import com.renlelio.android.core.exceptions.Auth0DownException
import app.core.tracking.CheckoutErrorReporter
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import okhttp3.Response
import app.util2.blockingGetWithTimeout

class AuthStatusUseCase(
    private val authNetworkService: Auth0HttpConfig,
    private val diagnosticHelper: CheckoutErrorReporter,
    val accountManager: AccountState,
    private val appAnalytics: AppAnalytics,
) {

    fun checkAuthStatus(): Boolean? {
        // The Single builds the request lazily and the executor in map runs it, so no network call
        // happens until the blocking get below.
        val call = SingleFromCallable(authNetworkService::healthCheckRequest)
            .map(OkHttpExecutor<Any, Any>(authNetworkService))

        // Waits at most 2 seconds; a missing response is not treated as an outage
        val response = call.blockingGetWithTimeout(2L) as Response?

        response?.run {
            if (code != 204) {
                val e = Auth0DownException(code)
                diagnosticHelper.recordException(e)
                throw e
            }
        }

        // Example: a signed-in account yields false and analytics is switched off, even after a
        // timeout.
        val enableAnalytics = !accountManager.hasAuthToken()

        appAnalytics.setAnalyticsEnabled(enableAnalytics)
        return enableAnalytics
    }
}
