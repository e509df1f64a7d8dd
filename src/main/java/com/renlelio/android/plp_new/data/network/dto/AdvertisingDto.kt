package com.renlelio.android.plp_new.data.network.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Advertising information for products
 */
data class AdvertisingDto(
    @field:b_2("associatedAdvertId")
    private val associatedAdvertId: String
)
