/*
 * Stores push-onboarding flags and reads onboarding state and Gson-encoded screen settings from a
 * named preferences file. Flag reads and writes are @Synchronized on the instance, while
 * lastShownOnboardingType and getOnboardingScreenSettings read without locking. Flags default to
 * false, so a fresh file reads as not shown and not declined. The "this launch" flag is persisted
 * like the others, so it stays set across restarts until it is written false again.
 */
package app.preferences

import android.content.Context
import app.account2.PreferencesBase
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.renlelio.android.core.appconfig.data.model.OnboardingScreenSettings
import logging.AppLogger

class OnboardingPreferences(context: Context, name: String, gson: Gson) :
    PreferencesBase(context, name, gson) {

    @Synchronized
    fun setPushOnboardingShownThisLaunch(shown: Boolean) {
        // apply() updates memory at once, so hasShownPushOnboardingLaunch sees the new value
        // immediately.
        preferences.edit().apply {
            putBoolean("has_shown_push_onboarding_this_launch", shown)
            apply()
        }
    }


    @Synchronized
    fun hasShownPushOnboardingLaunch(): Boolean =
        preferences.getBoolean("has_shown_push_onboarding_this_launch", false)

    /**
     * Only ever writes true, and nothing here clears the decline.
     */
    @Synchronized
    fun setHasRejectedPushOnboarding() {
        preferences.edit().putBoolean("has_said_no_to_push_onboarding", true).apply()
    }

    /**
     * The notifications state stored with the onboarding; false when never written.
     */
    @Synchronized
    fun areNotificationsEnabled(): Boolean = preferences.getBoolean("were_notifications_enabled", false)

    /**
     * Check if the user has declined the push onboarding.
     **/
    @Synchronized
    fun hasSaidNoToPushOnboarding(): Boolean {
        return preferences.getBoolean("has_said_no_to_push_onboarding", false)
    }


    /**
     * The type of the onboarding last shown, as the onboarding screen records it.
     */
    val lastShownOnboardingType: String?
        get() = preferences.getString("LAST_SHOWN_ONBOARDING_TYPE", null)

    /**
     * Fetches the onboarding screen settings.
     **/
    fun getOnboardingScreenSettings(): OnboardingScreenSettings {
        // Missing, empty or malformed JSON returns a default OnboardingScreenSettings, and only
        // JsonSyntaxException is caught.
        val onboardingScreenSettings =
            preferences.getString("onboarding_screen_settings", "") ?: ""
        var onboardingScreenSettingsObject =
            OnboardingScreenSettings()
        try {
            if (onboardingScreenSettings.isNotEmpty())
                onboardingScreenSettingsObject = gson.fromJson(
                    onboardingScreenSettings,
                    OnboardingScreenSettings::class.java
                )
        } catch (e: JsonSyntaxException) {
            AppLogger.d(e, "Error parsing: OnboardingScreenSettings")
        }
        return onboardingScreenSettingsObject
    }
}
