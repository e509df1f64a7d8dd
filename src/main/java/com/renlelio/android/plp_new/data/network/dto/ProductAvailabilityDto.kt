package com.renlelio.android.plp_new.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Represents the DTO (Data Transfer Object) for product availability.
 *
 * This data class is used to model the data from JSON responses.
 *
 * @property preOrder The pre-order information for the product.
 * @property futureAvailability The future availability information for the product.
 *
 * @property futureAvailability can be null
 * @property preOrder can be null
 */
data class ProductAvailabilityDto(
    @SerializedName("preOrder")
    val preOrder: PreOrderDto?,
    @SerializedName("futureAvailability")
    val futureAvailability: FutureAvailabilityDto?,
)
