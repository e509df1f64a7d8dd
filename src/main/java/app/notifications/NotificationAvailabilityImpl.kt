/*
 * Reports notification availability from the "is_notification_available" shared-preferences flag,
 * returning false when it has never been written.
 */
package app.notifications

import app.membercard.NotificationAvailability
import app.prefs.NotificationPreferences
import app.rewards.tracking.VoucherTracker

class NotificationAvailabilityImpl constructor(
    private val preferencesManager: NotificationPreferences,
    myVoucherAnalyticTracker: VoucherTracker,
) : NotificationAvailability {
    override fun isNotificationAvailable(): Boolean {
        return preferencesManager.sharedPreferences.getBoolean("is_notification_available", false)
    }

}
