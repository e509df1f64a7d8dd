package com.renlelio.android.plp_new.data.network.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Named forX because "for" is a Kotlin keyword; reductionHistory elements are untyped and
 * nullable.
 */
data class VariantPriceRangeDto(
    @b_2("for") val forX: String,
    @b_2("reductionHistory") val reductionHistory: List<Any?>,
    @b_2("value") val value: ValueDto
)
