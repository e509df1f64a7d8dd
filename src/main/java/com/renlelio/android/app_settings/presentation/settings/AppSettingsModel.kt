/*
 * Snapshot of the settings screen state: login status, the notification and update toggles,
 * whether the member updates toggle is visible, and the chosen dark mode.
 */
package com.renlelio.android.app_settings.presentation.settings

import com.renlelio.android.ui.views.utils.DarkMode

data class AppSettingsModel(
    val isAuthorized: Boolean,
    val isSystemNotificationEnabled: Boolean,
    val isGeneralNotificationEnabled: Boolean,
    val isAbandonedBasketNotificationEnabled: Boolean,
    val isMemberUpdatesToggleOn: Boolean,
    val isMarketingUpdatesToggleOn: Boolean,
    val isToShowMemberUpdatesToggle: Boolean,
    val darkMode: DarkMode
)
