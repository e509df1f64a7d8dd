package com.renlelio.android.plp_new.data.network.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Represents the DTO (Data Transfer Object) for a value range.
 *
 * This data class is used to model the data from JSON responses.
 *
 * @property max The maximum value in the range.
 * @property min The minimum value in the range.
 */
data class ValueDto(
    @b_2("max")
    val max: String,
    @b_2("min")
    val min: String
)
