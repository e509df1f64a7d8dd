/*
 * Builds the tracking events of the notify-me sheet and logs each through CoreTracker.logEvent as
 * a name plus a map of fields. The two finish methods differ only in the request words they hand
 * to trackFinish, which names the event and adds the interaction fields.
 */
package analytic

import analytics.tracker.CoreTracker
import com.renlelio.android.core.models.notify_availability.FromNotifyWhenAvailable
import com.renlelio.android.notifyWhenAvailable.domain.model.TypeOfNotification

/**
 * Events of the notify-me sheet (back in stock and product launch), sent through the core tracker.
 * The source suffix tells the screen the sheet was opened from.
 */
class NotifyWhenAvailableAnalytic(private val coreTracker: CoreTracker) {

    fun trackPageOpen(productId: String, productTopLevelCategory: String, from: FromNotifyWhenAvailable) {
        // The product id fills the second field of the semicolon-separated products value, and the
        // other fields stay empty.
        coreTracker.logEvent(
            "notify me when available${from.analyticString}",
            mapOf("&&products" to ";$productId;;;;", "product.topLevelCategory" to productTopLevelCategory)
        )
    }

    fun trackFinishOutOfStock(productId: String, notification: TypeOfNotification, from: FromNotifyWhenAvailable) =
        trackFinish("back in stock", productId, notification, from)

    fun trackFinishPreOrder(productId: String, notification: TypeOfNotification, from: FromNotifyWhenAvailable) =
        trackFinish("product launch", productId, notification, from)

    private fun trackFinish(
        request: String,
        productId: String,
        notification: TypeOfNotification,
        from: FromNotifyWhenAvailable
    ) {
        // For a product launch the event is named "notify me when available - product launch"
        // followed by the source suffix, and the interaction name joins "notify me - " with the
        // notification type's analytics string.
        coreTracker.logEvent(
            "notify me when available - $request${from.analyticString}",
            mapOf(
                "global.interaction" to "1",
                "global.interactionname" to "notify me - ${notification.getAnalyticsString()}",
                "&&products" to ";$productId;;;;"
            )
        )
    }
}
