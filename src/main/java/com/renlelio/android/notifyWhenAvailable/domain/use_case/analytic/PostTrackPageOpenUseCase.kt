/*
 * Forwards a page-open event, with the product id, its top-level category and the entry point, to
 * the analytics object, switching to the IO dispatcher before the call so it does not run on the
 * caller's dispatcher.
 */
package com.renlelio.android.notifyWhenAvailable.domain.use_case.analytic

import analytic.NotifyWhenAvailableAnalytic
import com.renlelio.android.core.models.notify_availability.FromNotifyWhenAvailable
import app.dispatcher.DispatcherProvider
import app.dispatcher.DispatcherProviderImpl
import kotlinx.coroutines.withContext

class PostTrackPageOpenUseCase(
    dispatcherContract: DispatcherProviderImpl,
    notifyWhenAvailableAnalytic: NotifyWhenAvailableAnalytic
) {
    /**
     * Typed as the interface, although the constructor accepts only the concrete implementation.
     */
    @JvmField
    val dispatcher: DispatcherProvider = dispatcherContract
    @JvmField
    val analytic: NotifyWhenAvailableAnalytic = notifyWhenAvailableAnalytic

    suspend fun trackPageOpen(productId: String, productTopLevelCategory: String, from: FromNotifyWhenAvailable) {
        withContext(dispatcher.ioDispatcher) {
            analytic.trackPageOpen(productId, productTopLevelCategory, from)
        }
    }
}
