/*
 * Carries a banner's enabled flag, lists of category IDs and search terms, and nested settings,
 * all read by Gson.
 */
package com.renlelio.android.core.appconfig.data.model

import com.google.gson.annotations.SerializedName

/**
 * Absent keys leave the banner disabled, with empty lists and a default SpecialBannerSettings.
 */
public data class SpecialBanner(
    @field:SerializedName("enabled")
    val enabled: Boolean = false,
    @field:SerializedName("categoryIds")
    val categoryIds: List<String> = emptyList(),
    @field:SerializedName("searchTerms")
    val searchTerms: List<String> = emptyList(),
    @field:SerializedName("settings")
    val settings: SpecialBannerSettings = SpecialBannerSettings(),
)
