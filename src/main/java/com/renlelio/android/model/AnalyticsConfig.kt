/*
 * Holds the analytics settings read from a JSON document, and parse fills every field from the
 * object under the "analytics" key. Being Serializable, a filled instance can be passed along as
 * one value. Until parse runs, the fields hold empty strings, false or 0.
 */
package com.renlelio.android.model

import org.json.JSONException
import org.json.JSONObject
import java.io.Serializable

/**
 * Model for the Site Catalyst analytics configuration.
 */
class AnalyticsConfig : Serializable {

    var rsIds: String? = EMPTY

    var server: String? = EMPTY

    var isSsl = false

    var isOfflineEnabled = false

    var charset: String? = EMPTY

    var lifecycleTimeout = 0

    var privacyDefault: String? = EMPTY

    var batchLimit = 0

    var timezone: String? = EMPTY

    var timezoneOffset = 0

    var referrerTimeout = 0

    /**
     * Parses the JSON string response into the AnalyticsConfig model and handles null values.
     *
     * @param config The JSON raw string.
     * @throws JSONException To be handled by the calling module.
     */
    @Throws(JSONException::class)
    fun parse(config: String) {
        // Throws JSONException if the text is not valid JSON or has no "analytics" object; this
        // happens before any field changes, so a failed parse keeps the earlier values.
        val analytics = JSONObject(config).getJSONObject(VOLUME_ANALYTICS)

        // A missing string key yields the empty string, so a later parse overwrites earlier values
        // instead of keeping them.
        analytics.optString(RS_IDS)?.let { rsIds = it }
        analytics.optString(SERVER)?.let { server = it }
        // An absent boolean becomes false, and an absent int becomes 0.
        isSsl = analytics.optBoolean(SSL)
        isOfflineEnabled = analytics.optBoolean(OFFLINE_ENABLED)
        analytics.optString(CHARSET)?.let { charset = it }
        lifecycleTimeout = analytics.optInt(LIFECYCLE_TIMEOUT)
        analytics.optString(PRIVACY_DEFAULT)?.let { privacyDefault = it }
        batchLimit = analytics.optInt(BATCH_LIMIT)
        analytics.optString(TIMEZONE)?.let { timezone = it }
        timezoneOffset = analytics.optInt(TIMEZONE_OFFSET)
        referrerTimeout = analytics.optInt(REFERRER_TIMEOUT)
    }

    companion object {

        private const val VOLUME_ANALYTICS = "analytics"

        private const val RS_IDS = "rsids"

        private const val SERVER = "server"

        private const val SSL = "ssl"

        private const val OFFLINE_ENABLED = "offlineEnabled"

        private const val CHARSET = "charset"

        private const val LIFECYCLE_TIMEOUT = "lifecycleTimeout"

        private const val PRIVACY_DEFAULT = "privacyDefault"

        private const val BATCH_LIMIT = "batchLimit"

        private const val TIMEZONE = "timezone"

        private const val TIMEZONE_OFFSET = "timezoneOffset"

        private const val REFERRER_TIMEOUT = "referrerTimeout"

        private const val EMPTY = ""
    }
}
