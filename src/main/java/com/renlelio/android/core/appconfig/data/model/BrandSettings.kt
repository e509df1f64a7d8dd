package com.renlelio.android.core.appconfig.data.model

import com.google.gson.annotations.SerializedName

/**
 * Brand display settings.
 */
data class BrandSettings(
    @field:SerializedName("categoryId") val categoryIds: List<String> = emptyList(),
    @field:SerializedName("brandNames") val brandNames: List<String> = emptyList(),
)
