package com.renlelio.android.plp_new.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Represents the DTO (Data Transfer Object) for a price.
 *
 * This data class is used to model the data from JSON responses.
 * Every field defaults to an empty [PriceRangeDto].
 *
 * @property currency The currency of the price.
 * @property now The current price.
 * @property then1 An earlier price.
 * @property then2 Another earlier price.
 * @property uom The unit of measure.
 * @property was The former price.
 */
data class PriceDto(
    @SerializedName("currency")
    val currency: Any = PriceRangeDto(),
    @SerializedName("now")
    val now: Any = PriceRangeDto(),
    @SerializedName("then1")
    val then1: Any = PriceRangeDto(),
    @SerializedName("then2")
    val then2: Any = PriceRangeDto(),
    @SerializedName("uom")
    val uom: Any = PriceRangeDto(),
    @SerializedName("was")
    val was: Any = PriceRangeDto()
)
