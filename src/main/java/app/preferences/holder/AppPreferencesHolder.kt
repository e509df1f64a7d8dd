package app.preferences.holder

import app.preferences.AppPreferences

/**
 * Exposes the AppPreferences instance it is given and adds no behaviour.
 */
class AppPreferencesHolder(
    val appPreferencesManager: AppPreferences
)
