/*
 * Gson fills this from JSON with a "for" string, untyped reductionHistory and value.
 */
package com.renlelio.android.plp_new.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "for" maps to forX because for is a Kotlin keyword.
 */
data class VariantPriceRangeDto(
    @SerializedName("for") val forX: String,
    @SerializedName("reductionHistory") val reductionHistory: List<Any?>,
    @SerializedName("value") val value: ValueDto
)
