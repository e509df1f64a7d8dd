package com.renlelio.android.core.appconfig.data.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Anyday brand settings.
 */
data class AnydayBrandSettings(
    @field:b_2("categoryId") val categoryId: String = "",
    @field:b_2("mobileImageUrl") val mobileImageUrl: String = "",
    @field:b_2("tabletImageUrl") val tabletImageUrl: String = "",
    @field:b_2("contentPath") val contentPath: String = "",
    @field:b_2("brandNames") val brandNames: List<String> = emptyList(),
)
