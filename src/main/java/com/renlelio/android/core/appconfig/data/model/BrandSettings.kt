package com.renlelio.android.core.appconfig.data.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Brand display settings.
 */
data class BrandSettings(
    @field:b_2("categoryId") val categoryIds: List<String> = emptyList(),
    @field:b_2("brandNames") val brandNames: List<String> = emptyList(),
)
