package com.renlelio.android.core.appconfig.data.model

import com.google.gson.annotations.SerializedName as JsonField

data class ExperimentSettings(
    @JsonField("id")
    val id: String = "",

    @JsonField("isManagedImpression")
    val isManagedImpression: Boolean = false,

    @JsonField("name")
    val name: String = "",

    @JsonField("testGroup")
    val testGroup: String = "",

    @JsonField("impressionId")
    val impressionId: String? = null,

    @JsonField("jsonString")
    val customData: CustomData? = null
) {
    // The impression id is only reported when the impression is managed.
    val activeImpressionId: String?
        get() = if (isManagedImpression) {
            impressionId
        } else {
            null
        }

    companion object {
        @JvmStatic
        fun withTestGroup(settings: ExperimentSettings, testGroup: String): ExperimentSettings {
            // Arguments are positional, so they must match the constructor order; every field is
            // copied except testGroup.
            return ExperimentSettings(settings.id, settings.isManagedImpression, settings.name, testGroup, settings.impressionId, settings.customData)
        }
    }

    /**
     * Read from the "jsonString" key; every field is null when absent.
     */
    data class CustomData(
        @JsonField("uniqueID")
        val uniqueId: String? = null,

        @JsonField("platform")
        private val platform: String? = null,

        @JsonField("sendToContentBFF")
        val sendToContentBFF: String? = null
    )
}
