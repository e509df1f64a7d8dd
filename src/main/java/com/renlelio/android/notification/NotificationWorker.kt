/*
 * Runs as the periodic background job. It turns each pending notification held by
 * PushNotificationSettings into a system notification. Tapping one starts
 * NotificationReceiverService with that notification's id and data. After the whole list is
 * posted, the settings are told the notifications were shown.
 */
package com.renlelio.android.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.renlelio.android.JLApplication
import com.renlelio.android.R
import com.renlelio.android.notification.service.NotificationReceiverService
import app.di3.AppComponent
import androidx.core.app.NotificationCompat
import notifications.AppNotificationManager
import settings.PushNotificationSettings
import types.NotificationType

class NotificationWorker(
    context: Context,
    params: WorkerParameters
) : Worker(context, params) {

    lateinit var notificationManager: AppNotificationManager
    lateinit var notificationRepository: PushNotificationSettings

    /**
     * Dependencies are taken from the app component when the worker is constructed.
     */
    init {
        (JLApplication.componentHolder.getComponent() as AppComponent).let { component ->
            notificationManager = component.notificationManager()
            notificationRepository = component.pushNotificationSettingsProvider.get()
        }
    }

    override fun doWork(): Result {
        if (notificationRepository.hasPendingNotifications()) {
            for (it in notificationRepository.getPendingNotifications()) {
                // The type supplies both the notification id and, below, its text.
                val notificationType = it.notificationType!!
                val id = notificationType.id
                val intent = Intent(
                    applicationContext,
                    NotificationReceiverService::class.java
                ).apply {
                    putExtra(NotificationReceiverService.NOTIFICATION_ID_KEY, id)
                    putExtra(NotificationReceiverService.NOTIFICATION_KEY, it)
                }
                // The request code is the type id plus two; for example, id 5 gives 7.
                // FLAG_CANCEL_CURRENT replaces an earlier intent with the same code, so its extras
                // are current.
                val pendingIntent = PendingIntent.getService(
                    applicationContext,
                    id + 2,
                    intent,
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                // Posts on GENERAL_CHANNEL and is dismissed when tapped.
                val builder =
                    NotificationCompat.Builder(applicationContext, "GENERAL_CHANNEL").apply {
                        setAutoCancel(true)
                        applicationContext.apply {
                            // Only these two reward types set a content intent, icon, colour,
                            // title and text.
                            when (notificationType) {
                                NotificationType.NO_TIER_EXPIRY -> {
                                    setContentIntent(pendingIntent)
                                    setSmallIcon(2131231011)
                                    setColor(Color.BLACK)
                                    setContentTitle(getString(R.string.app_name))
                                    setContentText(getString(R.string.notification_your_reward_is_expiring_soon))
                                }

                                NotificationType.NO_TIER_UPGRADE -> {
                                    setContentIntent(pendingIntent)
                                    setSmallIcon(2131231011)
                                    setColor(Color.BLACK)
                                    setContentTitle(getString(R.string.app_name))
                                    setContentText(getString(R.string.notification_new_reward_is_waiting_for_you))
                                }
                            }
                        }
                    }.build()

                // Posting under the type id means a second notification of the same type replaces
                // the first instead of stacking.
                notificationManager.notify(id, builder)
            }
            // Reached only after every notification in the list has been posted.
            notificationRepository.markNotificationsShown()
        }
        // Reports success whether or not anything was pending.
        return Result.success()
    }

}
