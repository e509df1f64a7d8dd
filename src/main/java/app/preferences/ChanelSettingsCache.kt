/*
 * Decodes Gson-encoded settings from a named preferences file and returns defaults when a key is
 * missing, empty or malformed. getChanelSettings handles the fixed "chanel_settings" key.
 * getValueAsType does the same for any key and takes its target class from the default value.
 */
package app.preferences

import android.content.Context
import app.account2.PreferencesBase
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.renlelio.android.core.appconfig.data.model.ChanelSettings
import logging.AppLogger

class ChanelSettingsCache(context: Context, name: String, gson: Gson) :
    PreferencesBase(context, name, gson) {

    fun getChanelSettings(): ChanelSettings {
            val channelSettings = preferences.getString("chanel_settings", "") ?: ""
            var chanelSettingsList =
                ChanelSettings()
            try {
                // An empty value skips Gson, and only JsonSyntaxException is caught.
                if (channelSettings.isNotEmpty())
                    chanelSettingsList = gson.fromJson(
                        channelSettings,
                        ChanelSettings::class.java
                    )
            } catch (e: JsonSyntaxException) {
                AppLogger.d(e, "Error parsing: ChanelSettings")
            }
            return chanelSettingsList
        }

    /**
     * Reads the JSON stored under key as the type of defaultValue; a missing, empty or malformed
     * value gives defaultValue.
     */
    fun <T : Any> getValueAsType(key: String, defaultValue: T): T {
        val json = preferences.getString(key, "") ?: ""
        return try {
            // The target class is the runtime class of defaultValue. JSON text "null" makes
            // fromJson return null, which also falls back to defaultValue.
            if (json.isEmpty()) defaultValue else gson.fromJson(json, defaultValue.javaClass) ?: defaultValue
        } catch (e: JsonSyntaxException) {
            AppLogger.d(e, "Error parsing: $key")
            defaultValue
        }
    }
}
