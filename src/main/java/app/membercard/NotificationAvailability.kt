package app.membercard

/**
 * Whether the app's notifications are available to the shopper, as last stored.
 */
interface NotificationAvailability {
    fun isNotificationAvailable(): Boolean
}
