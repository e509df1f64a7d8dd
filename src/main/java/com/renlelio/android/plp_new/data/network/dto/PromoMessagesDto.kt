package com.renlelio.android.plp_new.data.network.dto

import com.google.gson.annotations.SerializedName as b_2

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
    @b_2("bundleHeadline")
    val bundleHeadline: String,
    @b_2("customPromotionalMessage")
    val customPromotionalMessage: String,
    @b_2("offer")
    val offer: String,
    @b_2("priceMatched")
    val priceMatched: String
)
