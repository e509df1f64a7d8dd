package com.renlelio.android.core.appconfig.data.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field defaults to an empty string, so one missing from the config reads as "" rather than
 * null. Each of the five text lines is paired with its own colour string.
 */
data class SpecialBannerSettings(
    @field:JsonField("phoneNumber") val phoneNumber: String = "",
    @field:JsonField("smsText") val smsText: String = "",
    @field:JsonField("url") val url: String = "",
    @field:JsonField("contentRenderPath") val contentRenderPath: String = "",
    @field:JsonField("imageUrl") val imageUrl: String = "",
    @field:JsonField("backgroundColor") val backgroundColor: String = "",
    @field:JsonField("line1") val line1: String = "",
    @field:JsonField("line1Color") val line1Color: String = "",
    @field:JsonField("line2") val line2: String = "",
    @field:JsonField("line2Color") val line2Color: String = "",
    @field:JsonField("line3") val line3: String = "",
    @field:JsonField("line3Color") val line3Color: String = "",
    @field:JsonField("line4") val line4: String = "",
    @field:JsonField("line4Color") val line4Color: String = "",
    @field:JsonField("line5") val line5: String = "",
    @field:JsonField("line5Color") val line5Color: String = ""
)
