/*
 * Handles a tap on a posted notification. It removes the notification by its id and asks system
 * dialogs to close. When notification data came with the intent, it also opens SplashActivity with
 * that data.
 */
package com.renlelio.android.notification.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.renlelio.android.JLApplication
import com.renlelio.android.core.db.entities.Notification
import com.renlelio.android.splash.SplashActivity
import app.di3.AppComponent
import notifications.AppNotificationManager

class NotificationReceiverService : Service() {

    /**
     * Binding returns a LocalBinder that adds nothing to Binder.
     */
    val binder: IBinder = LocalBinder()

    var notificationManager: AppNotificationManager? = null

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned in onCreate, which runs before onStartCommand. The ?. call below just skips the
        // removal while it is null.
        notificationManager =
            (JLApplication.componentHolder.getComponent() as AppComponent).notificationManager()
    }

    override fun onStartCommand(extractedIntent: Intent, flags: Int, startId: Int): Int {
        super.onStartCommand(extractedIntent, flags, startId)
        val notificationId = extractedIntent.getIntExtra(NOTIFICATION_ID_KEY, -1)

        val notification: Notification? = extractedIntent.getParcelableExtra(NOTIFICATION_KEY)

        // -1 is the default for a missing id extra, so a missing id throws before anything is
        // removed or opened.
        if (notificationId == -1) {
            throw IllegalArgumentException(INVALID_NOTIFICATION_ID_MESSAGE)
        }
        notificationManager?.let { it.notificationManagerCompat.b_4.cancel(null, notificationId) }
        sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
        notification?.run {
            val intent = Intent(this@NotificationReceiverService, SplashActivity::class.java).apply {
                // NEW_TASK is needed to start an activity from a service. CLEAR_TOP drops
                // activities above an existing SplashActivity in the task.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra(NOTIFICATION_BUNDLE_KEY, this@run)
            }
            startActivity(intent)
        }
        // The system does not restart the service after killing it unless starts are pending.
        return START_NOT_STICKY
    }

    inner class LocalBinder : Binder()

    companion object {
        const val NOTIFICATION_KEY = "notification:key"
        const val NOTIFICATION_ID_KEY = "notification_id:key"
        const val NOTIFICATION_BUNDLE_KEY = "notification_bundle:key"
        const val INVALID_NOTIFICATION_ID_MESSAGE = "Invalid notification id"
    }

}
