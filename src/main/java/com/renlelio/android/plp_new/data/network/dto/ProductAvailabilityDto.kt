package com.renlelio.android.plp_new.data.network.dto

import com.google.gson.annotations.SerializedName as b_2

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
    @b_2("preOrder")
    val preOrder: PreOrderDto?,
    @b_2("futureAvailability")
    val futureAvailability: FutureAvailabilityDto?,
)
