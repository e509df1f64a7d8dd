/*
 * Contract for availability-notification decisions. Three checks take a nullable
 * CustomerNotifiableEvents, and two of those also take an enabled flag. shouldBravaZo instead
 * decides from stock fields, an optional message and a release time.
 */
package app.notify.availability2

import com.renlelio.android.core.models.notify_availability.CustomerNotifiableEvents

interface AvailabilityNotificationPolicy {
    fun isEventNotifiable(events: CustomerNotifiableEvents?): Boolean

    fun shouldBravaZo(
        quantity: Long,
        isInStock: Boolean,
        isDisabled: Boolean,
        message: String?,
        preOrderReleaseTime: Long
    ): Boolean

    fun isNotificationAllowed(
        notificationEnabled: Boolean,
        event: CustomerNotifiableEvents?
    ): Boolean

    fun isEventAllowed(
        notificationEnabled: Boolean,
        event: CustomerNotifiableEvents?
    ): Boolean
}
