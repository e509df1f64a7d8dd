/*
 * Loads the Dior settings once, at construction, from a JSON string in the brand preferences. The
 * session tracker's checks are then answered from them: whether a path holds the configured
 * category id, whether a search term is listed, and which redirect path to use.
 */
package app.dior

import logging.AppLogger
import com.google.gson.JsonSyntaxException
import com.renlelio.android.core.appconfig.data.model.DiorSettings
import java.util.Locale
import app.preferences.ChanelSettingsCache
import app.core.tracking.SessionTracker

/**
 * Holds the Dior settings read from the brand preferences and implements the checks
 * related to them.
 */
class DiorSettingsRepository(brandPreferencesManager: ChanelSettingsCache) : SessionTracker {

    val diorSettings: DiorSettings

    init {
        val gson = brandPreferencesManager.gson
        // A missing or empty preference leaves the default settings.
        val json = brandPreferencesManager.preferences.getString("dior_settings", "") ?: ""
        var settings = DiorSettings()
        try {
            if (json.isNotEmpty()) {
                settings = gson.fromJson(json, DiorSettings::class.java)
            }
        } catch (e: JsonSyntaxException) {
            AppLogger.logTree.d(e, "Error parsing: DiorSettings")
        }
        diorSettings = settings
    }

    override fun isTracked(path: String): Boolean {
        return path.contains(diorSettings.categoryId)
    }

    override fun isSent(searchTerm: String): Boolean {
        // Only the query is lowercased, with Locale.ROOT, so stored terms must be lowercase to
        // match; "Sauvage" matches a stored "sauvage".
        return diorSettings.searchTerms.contains(searchTerm.lowercase(Locale.ROOT))
    }

    override fun getSessionKey(): String = diorSettings.redirectPath
}
