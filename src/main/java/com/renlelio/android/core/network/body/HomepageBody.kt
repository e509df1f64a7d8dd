/*
 * Gson request body for the homepage, carrying shopper, personalization and experiment data. The
 * OS version comes in as a plain constructor argument that defaults to Build.VERSION.RELEASE, and
 * osVersion only holds it after it is normalised to three numeric parts.
 */
package com.renlelio.android.core.network.body

import com.google.gson.annotations.SerializedName

import android.os.Build

import com.renlelio.android.core.appconfig.data.model.ExperimentSettings

class HomepageBody(
    @SerializedName("shopperID") val shopperID: String,
    @SerializedName("recentlyViewed") val recentlyViewed: String,
    @SerializedName("monetateID") val monetateID: String? = null,
    @SerializedName("experiments") val experimentSettingsList: List<ExperimentSettings>? = null,
    operationSystemVersion: String? = Build.VERSION.RELEASE,
    @SerializedName("appVersion") val appVersion: String = "9.66.0",
    @SerializedName("layoutFilename") val layoutFilename: String? = null,
    @SerializedName("aemFilename") val aemFilename: String? = null,
    @SerializedName("abTest") val abTest: Map<String, Int>? = null,
    @SerializedName("sessionId") val sessionId: String? = null,
    @SerializedName("dismissedComponentIDs") val dismissedComponentIDs: List<String> = emptyList(),
) {
    @SerializedName("osVersion")
    var osVersion: String? = operationSystemVersion
        set(value) {
            field = getFormattedOsVersion(value)
        }

    init {
        // The property initializer above writes the backing field directly and skips the setter,
        // so this reassignment is what runs the formatting; without it a value like "14" would be
        // sent unchanged.
        osVersion = operationSystemVersion
    }

    // Pads the version to major.minor.patch form; anything else becomes null
    private fun getFormattedOsVersion(osVersion: String?): String? = when {
        osVersion == null -> null
        VERSION_REGEX.matches(osVersion) -> osVersion
        MAJOR_MINOR_REGEX.matches(osVersion) -> "$osVersion.0"
        MAJOR_REGEX.matches(osVersion) -> "$osVersion.0.0"
        else -> null
    }

    companion object {
        private val VERSION_REGEX = "(\\d+)\\.(\\d+)\\.(\\d+)".toRegex()
        private val MAJOR_MINOR_REGEX = "(\\d+)\\.(\\d+)".toRegex()
        private val MAJOR_REGEX = "(\\d+)".toRegex()
    }
}
