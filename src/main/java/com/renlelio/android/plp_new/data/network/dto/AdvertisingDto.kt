package com.renlelio.android.plp_new.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Advertising information for products
 */
data class AdvertisingDto(
    @field:SerializedName("associatedAdvertId")
    private val associatedAdvertId: String
)
