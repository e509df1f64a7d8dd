package com.renlelio.android.plp_new.data.network.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Represents the DTO (Data Transfer Object) for a price range.
 *
 * This data class is used to model the data from JSON responses.
 *
 * @property from The minimum price in the range.
 * @property to The maximum price in the range.
 */
data class PriceRangeDto(
    @b_2("from")
    val from: String = "",
    @b_2("to")
    val to: String = ""
)
