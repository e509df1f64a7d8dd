/*
 * Forwards the question of whether the app's notifications are enabled to
 * NotificationManagerCompat, asking afresh on each call.
 */
package app.core.tracking

import android.content.Context
import androidx.core.app.NotificationManagerCompat

class NotificationSettings(
    private val context: Context,
    val notificationManagerCompat: NotificationManagerCompat
) {
    fun areNotificationsEnabled(): Boolean {
        return notificationManagerCompat.areNotificationsEnabled()
    }
}
