package com.renlelio.android.core.appconfig.data.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field defaults to an empty string, so any field missing from the config makes isComplete
 * false.
 */
data class UpdateInfo(
    @field:JsonField("unsupportedVersionNumber") val unsupportedVersionNumber: String = "",
    @field:JsonField("latestVersionNumber") val latestVersionNumber: String = "",
    @field:JsonField("requiredVersionMessageTitle") val requiredVersionMessageTitle: String = "",
    @field:JsonField("requiredVersionMessageBody") val requiredVersionMessageBody: String = "",
    @field:JsonField("optionalVersionMessageTitle") val optionalVersionMessageTitle: String = "",
    @field:JsonField("optionalVersionMessageBody") val optionalVersionMessageBody: String = "",
    @field:JsonField("requiredVersionButtonText") val requiredVersionButtonText: String = ""
) {
    // True when all version numbers and messages are set; the button text is not checked.
    fun isComplete(): Boolean {
        // One empty string is enough to fail. For example, a blank latestVersionNumber fails even
        // with every message set.
        return unsupportedVersionNumber.isNotEmpty() &&
            latestVersionNumber.isNotEmpty() &&
            requiredVersionMessageTitle.isNotEmpty() &&
            requiredVersionMessageBody.isNotEmpty() &&
            optionalVersionMessageTitle.isNotEmpty() &&
            optionalVersionMessageBody.isNotEmpty()
    }
}
