package com.renlelio.android.payment_plans.data.network.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * A titled group of offers. Type is kept as the raw string.
 */
data class OfferGroup(
    @JsonField("title")
    val title: String,
    @JsonField("type")
    val type: String,
    @JsonField("offers")
    val offers: List<Offer>
)
