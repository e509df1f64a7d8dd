package com.renlelio.android.wishlist_mvvm.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * [ASAFPropertiesDTO]
 * Data transfer object which contains properties of asaf item
 */
data class ASAFPropertiesDTO(
    @SerializedName("fabricSku")
    private val fabricSku: String? = "",
    @SerializedName("legType")
    private val legType: String? = ""
)
