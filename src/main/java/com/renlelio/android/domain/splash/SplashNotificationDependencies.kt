/*
 * Groups notification, shortcut and preference collaborators; invoking it pauses the
 * abandoned-basket notification manager and then sets the dynamic shortcuts.
 */
package com.renlelio.android.domain.splash

import shortcuts.ShortcutRepository
import app.core.tracking.AbandonedBasketNotificationManager
import app.core.tracking.NotificationSettings
import app.preferences.AppPreferences
import app.preferences.OnboardingPreferences

class SplashNotificationDependencies(
    val notificationManagerCompatWrapper: NotificationSettings,
    val abandonedBasketNotificationManager: AbandonedBasketNotificationManager,
    val shortcutRepository: ShortcutRepository,
    val appPreferencesManager: AppPreferences,
    val onboardingPreferencesManager: OnboardingPreferences
) {
    /** The start's first work: the abandoned-basket reminder's one-time set-up, and the launcher shortcuts. */
    operator fun invoke() {
        // The pause comes first, so it has already happened if setting the shortcuts throws.
        abandonedBasketNotificationManager.pause()
        shortcutRepository.setDynamicShortcuts()
    }
}
