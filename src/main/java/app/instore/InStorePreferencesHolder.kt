/*
 * Holds one StorePreferences instance so it can be passed as one object.
 */
package app.instore

import app.prefs.StorePreferences

class InStorePreferencesHolder(
    val inStorePreferencesManager: StorePreferences
)
