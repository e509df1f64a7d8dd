package com.renlelio.android.core.appconfig.data.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * AR virtual lipstick.
 */
data class ArLipstickSettings(
    @field:b_2("enabled") val enabled: Boolean = false,
    @field:b_2("excludedBrands") val excludedBrands: List<String> = emptyList(),
)
