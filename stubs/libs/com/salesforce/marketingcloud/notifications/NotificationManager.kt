/*
 * Stand-in for the Marketing Cloud SDK's notification types (com.salesforce.marketingcloud:marketingcloudsdk, not
 * served here): a message with its payload, the app's builder hook, and the default builder, which shows the
 * message's title and text. Analytics redirection is not rebuilt: the given intent is used as it is.
 */
package com.salesforce.marketingcloud.notifications

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat

class NotificationMessage(val title: String?, val alert: String, private val payload: Map<String, String>?) {
    fun payload(): Map<String, String>? = payload
}

class NotificationCustomizationOptions private constructor(val builder: NotificationManager.NotificationBuilder) {
    companion object {
        @JvmStatic
        fun create(builder: NotificationManager.NotificationBuilder) = NotificationCustomizationOptions(builder)
    }
}

class NotificationManager {
    fun interface NotificationBuilder {
        fun setupNotificationBuilder(context: Context, message: NotificationMessage): NotificationCompat.Builder
    }

    companion object {
        @JvmStatic
        fun getDefaultNotificationBuilder(
            context: Context,
            message: NotificationMessage,
            channelId: String,
            smallIconResId: Int,
        ): NotificationCompat.Builder =
            NotificationCompat.Builder(context, channelId)
                .setSmallIcon(smallIconResId)
                .setContentTitle(message.title)
                .setContentText(message.alert)
                .setAutoCancel(true)

        @JvmStatic
        fun redirectIntentForAnalytics(
            context: Context,
            pendingIntent: PendingIntent?,
            message: NotificationMessage,
            autoCancel: Boolean,
        ): PendingIntent? = pendingIntent
    }
}
