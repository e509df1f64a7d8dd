package com.renlelio.android.core.models.basket

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Either the expiryDateTime or the expireDateTime spelling fills expireDateTime. Every field is
 * nullable, so absent keys are allowed.
 */
data class CurrentQuote(
    @JsonField(value = "quoteID")
    val quoteID: String?,
    @JsonField(value = "deviceName")
    val deviceName: String?,
    @JsonField(value = "paymentAmount")
    val paymentAmount: String?,
    @JsonField(value = "paymentLabel")
    val paymentLabel: String?,
    @JsonField(value = "paymentType")
    val paymentType: String?,
    @JsonField(value = "expiryDateTime", alternate = ["expireDateTime"])
    val expireDateTime: String?,
    @JsonField(value = "paymentInfo")
    val paymentInfo: String?,
    @JsonField(value = "generalInfo")
    val generalInfo: String?
)
