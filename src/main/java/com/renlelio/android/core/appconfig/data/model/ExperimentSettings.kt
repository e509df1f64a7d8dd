/*
 * Describes one experiment read by Gson from config JSON, including nested CustomData taken from
 * the jsonString key; withTestGroup builds a copy that differs only in testGroup.
 */
package com.renlelio.android.core.appconfig.data.model

import com.google.gson.annotations.SerializedName

data class ExperimentSettings(
    @SerializedName("id")
    val id: String = "",

    @SerializedName("isManagedImpression")
    val isManagedImpression: Boolean = false,

    @SerializedName("name")
    val name: String = "",

    @SerializedName("testGroup")
    val testGroup: String = "",

    @SerializedName("impressionId")
    val impressionId: String? = null,

    @SerializedName("jsonString")
    val customData: CustomData? = null
) {
    // The impression id is only reported when the impression is managed.
    val activeImpressionId: String?
        get() = if (isManagedImpression) {
            impressionId
        } else {
            // Example: impressionId "x" with isManagedImpression false yields null here.
            null
        }

    companion object {
        @JvmStatic
        fun withTestGroup(settings: ExperimentSettings, testGroup: String): ExperimentSettings {
            // Arguments go positionally and match copy(testGroup = testGroup); any property added
            // to the constructor must be passed here too, or the copy gets its default instead.
            return ExperimentSettings(settings.id, settings.isManagedImpression, settings.name, testGroup, settings.impressionId, settings.customData)
        }
    }

    /**
     * Every property is nullable with a null default, so keys absent from the JSON stay null.
     */
    data class CustomData(
        @SerializedName("uniqueID")
        val uniqueId: String? = null,

        @SerializedName("platform")
        private val platform: String? = null,

        @SerializedName("sendToContentBFF")
        val sendToContentBFF: String? = null
    )
}
