/*
 * Gson model grouping offers under a title and a type string, in received order.
 */
package com.renlelio.android.payment_plans.data.network.model

import com.google.gson.annotations.SerializedName

data class OfferGroup(
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("offers")
    val offers: List<Offer>
)
