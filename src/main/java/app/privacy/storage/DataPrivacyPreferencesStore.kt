/*
 * Stores DataPrivacyPreferences as JSON under one key in the "data_privacy_pref" preferences,
 * using the preferences and Gson from PreferencesBase.
 */
package app.privacy.storage

import android.content.Context
import app.account2.PreferencesBase
import app.privacy2.DataPrivacyPreferences
import app.util2.toJson2
import com.google.gson.Gson

class DataPrivacyPreferencesStore(
    context: Context,
    gson: Gson
) : PreferencesBase(context, "data_privacy_pref", gson) {

    /**
     * Synchronized on the store instance so concurrent saves run one at a time; each save replaces
     * the whole stored JSON.
     */
    @Synchronized
    fun saveSettings(dataPrivacySettings: DataPrivacyPreferences) {
        val editor = preferences.edit()
        editor.putString(
            KEY_DATA_PRIVACY_PREFERENCES,
            gson.toJson2(dataPrivacySettings)
        )
        editor.apply()
    }

    companion object {
        const val KEY_DATA_PRIVACY_PREFERENCES = "data_privacy_preferences"
    }
}
