/*
 * Bundles notification settings, app preferences, an account tracker and account components into
 * one constructor-injected holder with no behaviour of its own.
 */
package com.renlelio.android.domain.splash

import app.account.AccountComponents
import app.core.tracking.AccountTracker2 as SalesforceHelper
import app.core.tracking.NotificationSettings
import app.preferences.AppPreferences

class SplashSettingsDependencies(
    val notificationChannelManagerWrapper: NotificationSettings,
    val appPreferencesManager: AppPreferences,
    val salesforceHelper: SalesforceHelper,
    val appSettingsAnalytic: AccountComponents
)
