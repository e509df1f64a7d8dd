/*
 * Gson-mapped trade-in quote, used as the element type of tradeInQuotes in BasketResponse, with a
 * device name and payment details, all as nullable strings. The expiry value is read from either
 * expiryDateTime or expireDateTime in the JSON.
 */
package com.renlelio.android.basket.data.network.dto.basket

import com.google.gson.annotations.SerializedName

data class CurrentQuote(

    @SerializedName("quoteID")
    val quoteID: String?,

    @SerializedName("deviceName")
    val deviceName: String?,

    @SerializedName("paymentAmount")
    val paymentAmount: String?,

    @SerializedName("paymentLabel")
    val paymentLabel: String?,

    @SerializedName("paymentType")
    val paymentType: String?,

    @SerializedName("expiryDateTime", alternate = ["expireDateTime"])
    val expireDateTime: String?,

    @SerializedName("paymentInfo")
    val paymentInfo: String?,

    @SerializedName("generalInfo")
    val generalInfo: String?
)
