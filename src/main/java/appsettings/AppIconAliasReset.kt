/*
 * Re-applies the saved app icon choice by enabling only its matching activity alias and disabling
 * every other known splash alias. The instance is a no-argument function, so callers can invoke it
 * directly. If the saved value is missing or unknown, or no enable call for it succeeds, the icon
 * aliases return to their default state and the saved choice is cleared.
 */
package appsettings

import android.content.Context
import app.preferences.AppPreferences
import app.util2.setComponentEnabled
import com.renlelio.android.app_settings.presentation.icon.model.AppIconType

class AppIconAliasReset(val context: Context,
                        val appPreferencesManager: AppPreferences) : () -> kotlin.Unit {
    override fun invoke() {
        resetAppIcon()
    }

    fun resetAppIcon() {
        // An unparsable saved name becomes null, so no component matches and the fallback below
        // runs.
        val me = appPreferencesManager.appIcon?.let {
            try {
                AppIconType.valueOf(it)
            } catch (e: Exception) {
                null
            }
        }?.activityAliasName()
        val aliases = AppIconType.values().map { it.activityAliasName() }
        val components = listOf("com.renlelio.android.splash.LewisBearBerrySplashActivityAlias",
                "com.renlelio.android.splash.LewisBearHollySplashActivityAlias",
                "com.renlelio.android.splash.ChristmasTreeSplashActivityAlias") + aliases
        var switched = false
        components.forEach {
            val enabled = me == it
            if (context.packageManager.setComponentEnabled(context, it, enabled)) {
                if (enabled) switched = true
            }
        }
        if (!switched) {
            // Nothing matched the saved icon: restore the icon aliases and forget the saved choice
            aliases.forEach { context.packageManager.setComponentEnabled(context, it, useDefault = true) }
            synchronized(appPreferencesManager) {
                appPreferencesManager.sharedPreferences.edit().putString("app_icon_selected", null).apply()
            }
        }
    }
}
