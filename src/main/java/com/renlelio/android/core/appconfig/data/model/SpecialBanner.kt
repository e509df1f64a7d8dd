package com.renlelio.android.core.appconfig.data.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Disabled by default with no category IDs or search terms; settings default to a fresh
 * SpecialBannerSettings.
 */
public data class SpecialBanner(
    @field:JsonField("enabled")
    val enabled: Boolean = false,
    @field:JsonField("categoryIds")
    val categoryIds: List<String> = emptyList(),
    @field:JsonField("searchTerms")
    val searchTerms: List<String> = emptyList(),
    @field:JsonField("settings")
    val settings: SpecialBannerSettings = SpecialBannerSettings(),
)
