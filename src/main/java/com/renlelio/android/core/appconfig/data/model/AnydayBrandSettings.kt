package com.renlelio.android.core.appconfig.data.model

import com.google.gson.annotations.SerializedName

/**
 * Anyday brand settings.
 */
data class AnydayBrandSettings(
    @field:SerializedName("categoryId") val categoryId: String = "",
    @field:SerializedName("mobileImageUrl") val mobileImageUrl: String = "",
    @field:SerializedName("tabletImageUrl") val tabletImageUrl: String = "",
    @field:SerializedName("contentPath") val contentPath: String = "",
    @field:SerializedName("brandNames") val brandNames: List<String> = emptyList(),
)
