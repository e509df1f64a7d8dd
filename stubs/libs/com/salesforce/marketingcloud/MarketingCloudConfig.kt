/*
 * Stand-in for the Marketing Cloud SDK's configuration, SDK listener and status types
 * (com.salesforce.marketingcloud:marketingcloudsdk, not served here). The settings are only kept: no Marketing
 * Cloud server is reached.
 */
package com.salesforce.marketingcloud

import android.content.Context
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions

class MarketingCloudConfig private constructor(
    val applicationId: String,
    val accessToken: String,
    val mid: String,
    val senderId: String,
    val marketingCloudServerUrl: String,
    val inboxEnabled: Boolean,
    val analyticsEnabled: Boolean,
    val piAnalyticsEnabled: Boolean,
    val notificationCustomizationOptions: NotificationCustomizationOptions?,
) {
    class Builder {
        private var applicationId = ""
        private var accessToken = ""
        private var mid = ""
        private var senderId = ""
        private var serverUrl = ""
        private var inbox = false
        private var analytics = false
        private var piAnalytics = false
        private var options: NotificationCustomizationOptions? = null

        fun setApplicationId(value: String): Builder = apply { applicationId = value }
        fun setAccessToken(value: String): Builder = apply { accessToken = value }
        fun setMid(value: String): Builder = apply { mid = value }
        fun setSenderId(value: String): Builder = apply { senderId = value }
        fun setMarketingCloudServerUrl(value: String): Builder = apply { serverUrl = value }
        fun setInboxEnabled(value: Boolean): Builder = apply { inbox = value }
        fun setAnalyticsEnabled(value: Boolean): Builder = apply { analytics = value }
        fun setPiAnalyticsEnabled(value: Boolean): Builder = apply { piAnalytics = value }
        fun setNotificationCustomizationOptions(value: NotificationCustomizationOptions): Builder = apply { options = value }

        /**
         * Builds without checking any field and ignores the context, so unset values stay empty
         * strings, false or null; the real SDK's builder instead rejects a config that lacks
         * required values such as the application ID or access token.
         */
        fun build(context: Context): MarketingCloudConfig =
            MarketingCloudConfig(applicationId, accessToken, mid, senderId, serverUrl, inbox, analytics, piAnalytics, options)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}

/** The outcome of the SDK's start; 1 is success. */
class InitializationStatus(val status: Int)

class MarketingCloudSdk {
    fun interface InitializationListener {
        fun complete(status: InitializationStatus)
    }
}
