package com.renlelio.android.plp_new.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Represents the DTO (Data Transfer Object) for a price range.
 *
 * This data class is used to model the data from JSON responses.
 *
 * @property from The minimum price in the range.
 * @property to The maximum price in the range.
 */
data class PriceRangeDto(
    @SerializedName("from")
    val from: String = "",
    @SerializedName("to")
    val to: String = ""
)
