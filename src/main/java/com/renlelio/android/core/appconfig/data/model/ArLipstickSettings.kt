package com.renlelio.android.core.appconfig.data.model

import com.google.gson.annotations.SerializedName

/**
 * AR virtual lipstick.
 */
data class ArLipstickSettings(
    @field:SerializedName("enabled") val enabled: Boolean = false,
    @field:SerializedName("excludedBrands") val excludedBrands: List<String> = emptyList(),
)
