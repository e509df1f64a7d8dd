/*
 * Maps the app-update settings from JSON with Gson: two version number strings, a title and body
 * for a required and an optional update message, and a button text. isComplete reports whether the
 * checked fields are all non-empty.
 */
package com.renlelio.android.core.appconfig.data.model

import com.google.gson.annotations.SerializedName

/**
 * A field missing from the JSON keeps its empty default, which makes isComplete return false.
 */
data class UpdateInfo(
    @field:SerializedName("unsupportedVersionNumber") val unsupportedVersionNumber: String = "",
    @field:SerializedName("latestVersionNumber") val latestVersionNumber: String = "",
    @field:SerializedName("requiredVersionMessageTitle") val requiredVersionMessageTitle: String = "",
    @field:SerializedName("requiredVersionMessageBody") val requiredVersionMessageBody: String = "",
    @field:SerializedName("optionalVersionMessageTitle") val optionalVersionMessageTitle: String = "",
    @field:SerializedName("optionalVersionMessageBody") val optionalVersionMessageBody: String = "",
    @field:SerializedName("requiredVersionButtonText") val requiredVersionButtonText: String = ""
) {
    // True when all version numbers and messages are set; the button text is not checked.
    fun isComplete(): Boolean {
        // For example, if every field is set except optionalVersionMessageBody, the first five
        // checks pass and the last one returns false.
        return unsupportedVersionNumber.isNotEmpty() &&
            latestVersionNumber.isNotEmpty() &&
            requiredVersionMessageTitle.isNotEmpty() &&
            requiredVersionMessageBody.isNotEmpty() &&
            optionalVersionMessageTitle.isNotEmpty() &&
            optionalVersionMessageBody.isNotEmpty()
    }
}
