package com.renlelio.android.plp_new.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Represents the DTO (Data Transfer Object) for promotional messages.
 *
 * This data class is used to model the data from JSON responses.
 *
 * @property bundleHeadline The headline for the bundle.
 * @property customPromotionalMessage A custom promotional message.
 * @property offer The offer message.
 * @property priceMatched The price matched message.
 */
data class PromoMessagesDto(
    @SerializedName("bundleHeadline")
    val bundleHeadline: String,
    @SerializedName("customPromotionalMessage")
    val customPromotionalMessage: String,
    @SerializedName("offer")
    val offer: String,
    @SerializedName("priceMatched")
    val priceMatched: String
)
