/*
 * Reads two AR settings objects that are stored as JSON strings in a named preferences file, and
 * Gson parses them again on every access. A missing or empty string gives a default-constructed
 * settings object. Malformed JSON gives the same default after a debug log.
 */
package app.preferences

import android.content.Context
import app.account2.PreferencesBase
import logging.AppLogger
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.renlelio.android.core.appconfig.data.model.ArLipstickSettings
import com.renlelio.android.core.appconfig.data.model.ArViewInRoomSettings
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ArSettingsPreferences(
    context: Context,
    preferencesFile: String,
    gson: Gson
) : PreferencesBase(context, preferencesFile, gson) {

    /**
     * Nothing is cached: each read goes to preferences and parses again, so every access returns a
     * new instance.
     */
    val arLipstickSettings: ArLipstickSettings
        get() {
            val json = preferences.getString(
                "ar_lipstick_settings", ""
            ).orEmpty()
            var settings = ArLipstickSettings()
            try {
                // Skipping empty JSON keeps the default, since Gson returns null for empty input.
                if (json.isNotEmpty()) {
                    settings = gson.fromJson(json, ArLipstickSettings::class.java)
                }
            } catch (e: JsonSyntaxException) {
                AppLogger.d(e, "Error parsing: ArLipstickSettings")
            }
            return settings
        }

    /**
     * Follows the same pattern under its own key, so a bad value here leaves the lipstick settings
     * unaffected.
     */
    val arViewInRoomSettings: ArViewInRoomSettings
        get() {
            val json = preferences.getString(
                "ar_view_in_room_settings", ""
            ).orEmpty()
            var settings = ArViewInRoomSettings()
            try {
                if (json.isNotEmpty()) {
                    settings = gson.fromJson(json, ArViewInRoomSettings::class.java)
                }
            } catch (e: JsonSyntaxException) {
                AppLogger.d(e, "Error parsing: ArViewInRoomSettings")
            }
            return settings
        }
}
