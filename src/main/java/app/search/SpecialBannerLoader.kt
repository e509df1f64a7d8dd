/*
 * Reads the special banner once, when the loader is built, from a JSON string stored in
 * preferences and parsed with the preferences' Gson.
 */
package app.search

import logging.AppLogger
import app.preferences.AppPreferences
import com.google.gson.JsonSyntaxException
import com.renlelio.android.core.appconfig.data.model.SpecialBanner

class SpecialBannerLoader(appPreferencesManager: AppPreferences) {

    val specialBanner: SpecialBanner = run {
        val gson = appPreferencesManager.gson
        // A missing key gives "", and orEmpty also turns a null result into "". Either way a
        // default SpecialBanner is used below.
        val string = appPreferencesManager.preferences.getString("special_banner", "").orEmpty()

        try {
            if (string.isEmpty()) {
                SpecialBanner()
            } else {
                gson.fromJson(string, SpecialBanner::class.java)
            }
        } catch (e: JsonSyntaxException) {
            // Malformed JSON is logged at debug level and replaced by a default SpecialBanner, so
            // the property is never left unset by a parse error.
            AppLogger.logTree.d(e, "Error parsing: SpecialBanner")
            SpecialBanner()
        }
    }
}
