/*
 * Wraps one app preferences instance in a single holder object.
 */
package app.privacy.deps

import app.preferences.AppPreferences

class AppPreferencesHolder(val appPreferencesManager: AppPreferences)
