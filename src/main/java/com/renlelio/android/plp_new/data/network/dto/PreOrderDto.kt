package com.renlelio.android.plp_new.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Represents the DTO (Data Transfer Object) for a pre-order.
 *
 * This data class is used to model the data from JSON responses.
 *
 * @property streetDateMessage can be null
 */
data class PreOrderDto(
    @SerializedName("streetDateMessage")
    val streetDateMessage: String?
)
