/*
 * Reports a finished out-of-stock flow by handing the product id, the notification type and the
 * entry point to the analytics object on the IO dispatcher.
 */
package com.renlelio.android.notifyWhenAvailable.domain.use_case.analytic

import analytic.NotifyWhenAvailableAnalytic
import com.renlelio.android.core.models.notify_availability.FromNotifyWhenAvailable
import com.renlelio.android.notifyWhenAvailable.domain.model.TypeOfNotification
import app.dispatcher.DispatcherProvider
import app.dispatcher.DispatcherProviderImpl
import kotlinx.coroutines.withContext

class TrackFinishOutOfStockUseCase(
    dispatcherContract: DispatcherProviderImpl,
    notifyWhenAvailableAnalytic: NotifyWhenAvailableAnalytic
) {
    @JvmField
    val dispatcher: DispatcherProvider = dispatcherContract
    @JvmField
    val analytic: NotifyWhenAvailableAnalytic = notifyWhenAvailableAnalytic

    suspend fun trackFinishOutOfStock(
        productId: String,
        notification: TypeOfNotification,
        from: FromNotifyWhenAvailable
    ) {
        // withContext suspends the caller until the analytics call returns, so any exception it
        // throws reaches the caller.
        withContext(dispatcher.ioDispatcher) {
            analytic.trackFinishOutOfStock(productId, notification, from)
        }
    }
}
