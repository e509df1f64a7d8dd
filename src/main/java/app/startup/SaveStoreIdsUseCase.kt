/*
 * Holds the two preference stores that the store id consumer writes to.
 */
package app.startup

import app.preferences.AppPreferences
import app.prefs.StorePreferences

class SaveStoreIdsUseCase(
    val inStorePreferencesManager: StorePreferences,
    val appPreferencesManager: AppPreferences)
