package com.renlelio.android.core.models.basket

import com.google.gson.annotations.SerializedName

/**
 * Gson-mapped quote in which every field is a nullable string, so an absent key leaves it null;
 * the expiry is read from "expiryDateTime" or "expireDateTime", but is always written as
 * "expiryDateTime".
 */
data class CurrentQuote(
    @SerializedName(value = "quoteID")
    val quoteID: String?,
    @SerializedName(value = "deviceName")
    val deviceName: String?,
    @SerializedName(value = "paymentAmount")
    val paymentAmount: String?,
    @SerializedName(value = "paymentLabel")
    val paymentLabel: String?,
    @SerializedName(value = "paymentType")
    val paymentType: String?,
    @SerializedName(value = "expiryDateTime", alternate = ["expireDateTime"])
    val expireDateTime: String?,
    @SerializedName(value = "paymentInfo")
    val paymentInfo: String?,
    @SerializedName(value = "generalInfo")
    val generalInfo: String?
)
