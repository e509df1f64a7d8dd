package com.renlelio.android.plp_new.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Represents the DTO (Data Transfer Object) for a value range.
 *
 * This data class is used to model the data from JSON responses.
 *
 * @property max The maximum value in the range.
 * @property min The minimum value in the range.
 */
data class ValueDto(
    @SerializedName("max")
    val max: String,
    @SerializedName("min")
    val min: String
)
