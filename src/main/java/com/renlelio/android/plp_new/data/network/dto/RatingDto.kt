package com.renlelio.android.plp_new.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Represents the DTO (Data Transfer Object) for a rating.
 *
 * This data class is used to model the data from JSON responses.
 *
 * @property value The value of the rating.
 * @property legacy A flag indicating if the rating is legacy.
 */
data class RatingDto(
    @SerializedName("value")
    val value: String,
    @SerializedName("legacy")
    var legacy: Boolean? = false
)
