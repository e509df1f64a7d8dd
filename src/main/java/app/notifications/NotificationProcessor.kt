package app.notifications

/**
 * Handed to SalesforceNotifier with its notification settings; the notifier reads those settings
 * to decide whether push is enabled.
 */
class NotificationProcessor
