/*
 * Reports an app launch in three steps. When a stored monetate id exists, it first gives the
 * logger either the user id or the user settings. It then sends an AppLaunch event tagged with the
 * night-mode state. Finally it loads the account settings and passes them to the account tracker
 * with the basket id, the notification state and the app icon.
 */
package com.renlelio.android.domain.splash

import android.content.Context
import android.content.res.Configuration
import analytics.tracker.AnalyticsLogger
import app.account2.AccountState
import app.core.tracking.NotificationSettings
import app.preferences.AppPreferences
import appsettings.AccountSettingsLoader
import timber.log.Timber
import com.renlelio.android.core.analytics.AccountTracker
import com.renlelio.android.core.analytics.AppAnalytics
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.CancellationException

class SendAppLaunchAnalyticsUseCase(
    val context: Context,
    val appPreferencesManager: AppPreferences,
    val meldelioAnalytics: AnalyticsLogger,
    val appSettingsInteractor: AccountSettingsLoader,
    val accountTracker: AccountTracker,
    val accountManager: AccountState,
    val notificationChannelManagerWrapper: NotificationSettings,
    val appAnalytics: AppAnalytics
) {

    /**
     * Send analytics event for app launch.
     * Sends an event with UI mode and tracks app settings asynchronously.
     *
     */
    suspend operator fun invoke(
        userSettings: Map<String, String>,
        userId: String?
    ) {
        // An empty id sends nothing to the logger; a user id takes precedence, and the settings
        // map goes out only when there is none.
        if (appPreferencesManager.monetateId.isNotEmpty()) {
            if (userId != null) {
                meldelioAnalytics.setUserId(userId)
            } else {
                meldelioAnalytics.setUserProperties(userSettings)
            }
        }
        // Masking keeps only the night-mode bits, and any state other than yes or no falls back to
        // "light"; for example, UI_MODE_NIGHT_UNDEFINED gives "light".
        val uiModeParameterValue = when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> "dark"
            Configuration.UI_MODE_NIGHT_NO -> "light"
            else -> "light"
        }

        appAnalytics.trackEvent(
            "AppLaunch",
            mapOf(
                "UiMode" to uiModeParameterValue
            )
        )

        // This runs after the launch event, so a failed settings load cannot stop that event. Any
        // Throwable other than cancellation is logged instead of propagating.
        try {
            val appSettings = appSettingsInteractor.loadAccountSettings().await()
            // A null stored icon is reported as ICON_DEFAULT.
            accountTracker.trackSettingsChange(
                accountManager.basketId,
                notificationChannelManagerWrapper.areNotificationsEnabled(),
                appSettings,
                appPreferencesManager.appIcon ?: "ICON_DEFAULT"
            )
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation working, since the catch-all below would
            // otherwise swallow it.
            throw e
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }
}
