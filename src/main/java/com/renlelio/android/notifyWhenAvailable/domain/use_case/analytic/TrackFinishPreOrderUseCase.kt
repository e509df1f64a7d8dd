/*
 * Reports a finished pre-order flow in the same way as the out-of-stock case: the product id,
 * notification type and entry point go to the analytics object's pre-order method on the IO
 * dispatcher.
 */
package com.renlelio.android.notifyWhenAvailable.domain.use_case.analytic

import analytic.NotifyWhenAvailableAnalytic
import com.renlelio.android.core.models.notify_availability.FromNotifyWhenAvailable
import com.renlelio.android.notifyWhenAvailable.domain.model.TypeOfNotification
import app.dispatcher.DispatcherProvider
import app.dispatcher.DispatcherProviderImpl
import kotlinx.coroutines.withContext

class TrackFinishPreOrderUseCase(
    dispatcherContract: DispatcherProviderImpl,
    notifyWhenAvailableAnalytic: NotifyWhenAvailableAnalytic
) {
    @JvmField
    val dispatcher: DispatcherProvider = dispatcherContract
    @JvmField
    val analytic: NotifyWhenAvailableAnalytic = notifyWhenAvailableAnalytic

    suspend fun trackFinishPreOrder(
        productId: String,
        notification: TypeOfNotification,
        from: FromNotifyWhenAvailable
    ) {
        withContext(dispatcher.ioDispatcher) {
            analytic.trackFinishPreOrder(productId, notification, from)
        }
    }
}
