/*
 * Decides whether a product offers availability notifications by combining the backInStockEnabled
 * setting, read through featureFlags.repo on every call, with stock, message and release-time
 * checks. The event checks take a nullable CustomerNotifiableEvents and treat null as having no
 * events. The allow checks also require the caller to be unauthenticated.
 */
package app.notify.availability

import android.content.Context
import app.basket.state.BasketStateChecker
import app.notify.availability2.AvailabilityNotificationPolicy
import com.renlelio.android.core.models.notify_availability.CustomerNotifiableEvents

class NotifyMeAvailability(
    private val featureFlags: BasketStateChecker,
    private val context: Context
) : AvailabilityNotificationPolicy {
    override fun shouldBravaZo(
        quantity: Long,
        isInStock: Boolean,
        isDisabled: Boolean,
        message: String?,
        preOrderReleaseTime: Long
    ): Boolean {
        // True only when every clause holds. For example: flag on, quantity 0, isInStock true, not
        // disabled, message null, blank or different from the expected-soon text, and
        // preOrderReleaseTime 0 or any time not after now.
        return featureFlags.repo.getAbSettings().backInStockEnabled
                && quantity == 0L
                && isInStock
                && !isDisabled
                && (message.isNullOrBlank() || message != context.getString(R.string.product_something_expected_soon))
                && preOrderReleaseTime <= System.currentTimeMillis()
                && (preOrderReleaseTime == 0L || preOrderReleaseTime <= System.currentTimeMillis())
    }

    /**
     * Null events, or all four flags false or null, yield false.
     */
    override fun isEventNotifiable(events: CustomerNotifiableEvents?): Boolean {
        return events?.backInStock == true || events?.newlyInStock == true ||
                events?.onPreorderLaunch == true || events?.onRelease == true
    }

    override fun isEventAllowed(
        isAuthenticated: Boolean,
        events: CustomerNotifiableEvents?
    ): Boolean {
        val isEventNotifiable = events?.backInStock == true || events?.newlyInStock == true ||
                events?.onPreorderLaunch == true || events?.onRelease == true
        return isEventNotifiable && !isAuthenticated
    }

    override fun isNotificationAllowed(
        isAuthenticated: Boolean,
        events: CustomerNotifiableEvents?
    ): Boolean {
        return featureFlags.repo.getAbSettings().backInStockEnabled && !isAuthenticated &&
                (events?.backInStock == true || events?.newlyInStock == true
                        || events?.onPreorderLaunch == true || events?.onRelease == true)
    }
}
