/*
 * Wraps the "app_pref" SharedPreferences file with typed accessors for the launch count, UI
 * choices, version markers, a generated identifier and JSON-encoded remote config. Config values
 * such as links, checkout scripts, API URLs and recs settings are stored as Gson strings and
 * decoded on each read, falling back to a default instance when the value is absent or malformed.
 * Some accessors lock on this instance through @Synchronized or synchronized(this) so they don't
 * interleave within the object, and others read without locking. updateRecSession reads the recs
 * TTL setting and writes a new session, which the recSession getter then parses back.
 */
package app.preferences

import android.content.Context
import app.account2.PreferencesBase
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.renlelio.android.core.appconfig.data.model.APIURLs
import com.renlelio.android.core.appconfig.data.model.ExternalLinks
import com.renlelio.android.core.appconfig.data.model.InterceptLinks
import com.renlelio.android.core.appconfig.data.model.OneJlCheckoutScripts
import com.renlelio.android.core.appconfig.data.model.RecsSessionSettings
import com.renlelio.android.core.models.RecsSession
import com.renlelio.android.core.models.WishListColor
import logging.AppLogger
import org.json.JSONException
import org.json.JSONObject
import kotlin.random.Random

class AppPreferences(context: Context, gson: Gson) : PreferencesBase(context, "app_pref", gson) {

    /** Number of times the app has been launched */
    /**
     * Returns the number of times the app has launched.
     */
    /**
     * Sets the number of times the user has launched the app
     *
     */
    var numberOfAppLaunches: Int
        /**
         * Returns 0 until the first write.
         */
        @Synchronized get() = preferences.getInt("number_of_app_launches", 0)
        /**
         * apply() updates the in-memory map at once and saves to disk in the background, so the
         * next read already returns the new count.
         */
        @Synchronized set(numberOfAppLaunches) {
            preferences.edit().apply {
                putInt("number_of_app_launches", numberOfAppLaunches)
                apply()
            }
        }


    /**
     * Null when no icon has been stored.
     */
    val appIcon: String?
        @Synchronized get() = preferences.getString("app_icon_selected", null)


    /**
     * Unlike appIcon, a missing key yields an empty string here.
     */
    val plpViewMode: String?
        @Synchronized get() = preferences.getString("plp_view_mode_selected", "")

    val darkModeSetting: String
        @Synchronized get() = preferences.getString("dark_mode_setting", "") ?: ""

    val interceptLinks: InterceptLinks
        get() {
            // An empty or missing value skips Gson and keeps the default InterceptLinks(). A
            // malformed string is logged and also yields the default, because only
            // JsonSyntaxException is caught.
            val interceptLinks =
                preferences.getString("intercept_links", "") ?: ""
            var interceptLinksSettings = InterceptLinks()
            try {
                if (interceptLinks.isNotEmpty())
                    interceptLinksSettings = gson.fromJson(
                        interceptLinks,
                        InterceptLinks::class.java
                    )
            } catch (e: JsonSyntaxException) {
                AppLogger.d(e, "Error parsing: InterceptLinks")
            }
            return interceptLinksSettings
        }

    val externalLinks: ExternalLinks
        get() {
            // Same decode-or-default pattern as interceptLinks, for the "external_links" key.
            val externalLinks =
                preferences.getString("external_links", "") ?: ""
            var externalLinksSettings = ExternalLinks()
            try {
                if (externalLinks.isNotEmpty())
                    externalLinksSettings = gson.fromJson(
                        externalLinks,
                        ExternalLinks::class.java
                    )
            } catch (e: JsonSyntaxException) {
                AppLogger.d(e, "Error parsing: ExternalLinks")
            }
            return externalLinksSettings
        }

    val oneJlCheckoutScripts: OneJlCheckoutScripts
        get() {
            // Same decode-or-default pattern, giving a default OneJlCheckoutScripts when the value
            // is empty or malformed.
            val oneJlCheckoutIntegrationSettings =
                preferences.getString("one_jl_checkout_integration", "") ?: ""
            var oneJlCheckoutIntegration = OneJlCheckoutScripts()
            try {
                if (oneJlCheckoutIntegrationSettings.isNotEmpty())
                    oneJlCheckoutIntegration = gson.fromJson(
                        oneJlCheckoutIntegrationSettings,
                        OneJlCheckoutScripts::class.java
                    )
            } catch (e: JsonSyntaxException) {
                AppLogger.d(e, "Error parsing: OneJlCheckoutScripts")
            }
            return oneJlCheckoutIntegration
        }

    /**
     * Null when no version has been stored. This read takes no lock.
     */
    val searchConfigVersion: String?
        get() = preferences.getString("search_config_version", null)

    /**
     * Returns the stored build version of the app, or null if none has been saved.
     *
     * @return a [String] object which contains the stored build version
     */
    @get:Synchronized
    var currentBuildVersion: String?
        get() = preferences.getString("current_build_version", null)
        set(value) = preferences.edit().putString("current_build_version", value).apply()

    /** The latest version whose optional update prompt was already shown; empty when none was. */
    var checkedAppVersion: String
        get() = preferences.getString("checked_app_version", "") ?: ""
        set(value) = preferences.edit().putString("checked_app_version", value).apply()

    val monetateId: String
        get() {
            var monetateId = preferences.getString("monetate_id", null)
            // The id is created on the first read and stored, so later reads return the same id.
            // For example, random 12345 and millis 1000 give "1.12345.1000".
            if (monetateId == null) {
                // The range excludes Int.MAX_VALUE itself.
                val random = Random.nextInt(0, Int.MAX_VALUE)
                val time = System.currentTimeMillis()
                monetateId = "1.$random.$time"
                preferences.edit()
                    .putString("monetate_id", monetateId)
                    .apply()
            }
            return monetateId
        }

    var wishListColors: List<WishListColor>
        /**
         * A missing key is parsed as "{}".
         */
        @Synchronized get() = WishListColor.parse(
            preferences.getString("wish_lists_colors", "{}") ?: "{}"
        )
        @Synchronized set(colors) {
            val listColorsJsonString = WishListColor.toJson(colors)
            // commit() writes synchronously and blocks until the save finishes, unlike the apply()
            // used elsewhere in this class.
            preferences
                .edit()
                .putString("wish_lists_colors", listColorsJsonString)
                .commit()
        }

    val recSession: RecsSession
        get() = synchronized(this) {
            // Starts from a default RecsSession that parse fills in. A missing key gives "",
            // JSONObject("") throws JSONException, and the exception is swallowed, so the default
            // session is returned.
            val session = RecsSession()
            try {
                session.parse(JSONObject(preferences.getString("rec_session", "") ?: ""))
            } catch (e: JSONException) {
                // Unreadable stored session: the default session is returned
            }
            session
        }

    @Throws(JSONException::class)
    fun updateRecSession() {
        val recsSessionSettings =
            preferences.getString("rec_session_settings", "") ?: ""
        var recsSessionSettingsObject = RecsSessionSettings()
        try {
            if (recsSessionSettings.isNotEmpty())
                recsSessionSettingsObject = gson.fromJson(
                    recsSessionSettings,
                    RecsSessionSettings::class.java
                )
        } catch (e: JsonSyntaxException) {
            AppLogger.d(e, "Error parsing: RecsSessionSettings")
        }
        // ttlInMinutes comes from the decoded settings, or from a default RecsSessionSettings when
        // the key is empty or malformed.
        val ttl = recsSessionSettingsObject.ttlInMinutes
        val session = RecsSession(ttl)
        // The write locks on this, the same monitor the recSession getter uses, so within this
        // instance the getter can't run during the edit.
        synchronized(this) {
            preferences.edit().putString(
                "rec_session",
                session.json.toString()
            ).apply()
        }
        recSession
    }

    /**
     * Both toggles read false until a value is stored.
     */
    @get:Synchronized
    val isMarketingUpdatesToggleOn: Boolean
        get() = preferences.getBoolean("is_marketing_updates_toggle_on", false)

    @get:Synchronized
    val isMemberUpdatesToggleOn: Boolean
        get() = preferences.getBoolean("is_member_updates_toggle_on", false)

    val apiUrls: APIURLs
        /**
         * Same decode-or-default pattern as interceptLinks, but this getter is locked on the
         * instance.
         */
        @Synchronized get() {
            val apiUrls = preferences.getString("config_api_urls", "") ?: ""
            var apiurLsObject = APIURLs()
            try {
                if (apiUrls.isNotEmpty())
                    apiurLsObject = gson.fromJson(
                        apiUrls,
                        APIURLs::class.java
                    )
            } catch (e: JsonSyntaxException) {
                AppLogger.d(e, "Error parsing: APIURLs")
            }
            return apiurLsObject
        }

}
