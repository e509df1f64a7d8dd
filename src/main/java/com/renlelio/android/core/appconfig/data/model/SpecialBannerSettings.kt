/*
 * Holds the Gson-mapped settings of a special banner: a phone number with SMS text, a URL, a
 * content render path, an image URL, a background colour, and five text lines, each with its own
 * colour string.
 */
package com.renlelio.android.core.appconfig.data.model

import com.google.gson.annotations.SerializedName

/**
 * Each property defaults to an empty string, so an unset value is empty rather than null. All
 * parameters have defaults, so Kotlin also emits a no-argument constructor, which Gson can use.
 */
data class SpecialBannerSettings(
    @field:SerializedName("phoneNumber") val phoneNumber: String = "",
    @field:SerializedName("smsText") val smsText: String = "",
    @field:SerializedName("url") val url: String = "",
    @field:SerializedName("contentRenderPath") val contentRenderPath: String = "",
    @field:SerializedName("imageUrl") val imageUrl: String = "",
    @field:SerializedName("backgroundColor") val backgroundColor: String = "",
    @field:SerializedName("line1") val line1: String = "",
    @field:SerializedName("line1Color") val line1Color: String = "",
    @field:SerializedName("line2") val line2: String = "",
    @field:SerializedName("line2Color") val line2Color: String = "",
    @field:SerializedName("line3") val line3: String = "",
    @field:SerializedName("line3Color") val line3Color: String = "",
    @field:SerializedName("line4") val line4: String = "",
    @field:SerializedName("line4Color") val line4Color: String = "",
    @field:SerializedName("line5") val line5: String = "",
    @field:SerializedName("line5Color") val line5Color: String = ""
)
