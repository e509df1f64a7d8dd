package com.renlelio.android.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.renlelio.android.R
import com.renlelio.android.splash.SplashActivity

/**
 * Shows the abandoned-basket reminder when its scheduled time comes; a tap opens the splash with the
 * extras it reads (the reminder's flag and the time it was shown), which then opens home.
 */
class AbandonedBasketWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val open = Intent(applicationContext, SplashActivity::class.java)
            .putExtra("is_from_abandoned_basket_notification_extras", true)
            .putExtra("abandoned_basket_notification_shown_time_extras", System.currentTimeMillis())
        val notification = NotificationCompat.Builder(applicationContext, "GENERAL_CHANNEL")
            .setSmallIcon(R.drawable.icon)
            .setContentTitle(applicationContext.getString(R.string.app_name))
            .setContentText(applicationContext.getString(R.string.notification_abandoned_basket))
            .setContentIntent(PendingIntent.getActivity(applicationContext, 0, open, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            .setAutoCancel(true)
            .build()
        NotificationManagerCompat.from(applicationContext).notify(1, notification)
        return Result.success()
    }
}
