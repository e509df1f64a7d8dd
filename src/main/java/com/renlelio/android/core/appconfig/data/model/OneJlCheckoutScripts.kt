/*
 * Holds six named script strings that Gson reads from config JSON, one per key, covering the
 * access token, checkout load and Google Pay outcomes.
 */
package com.renlelio.android.core.appconfig.data.model

import com.google.gson.annotations.SerializedName

/**
 * Each string defaults to empty when its key is absent, so a missing script shows up as an empty
 * string rather than null.
 */
public data class OneJlCheckoutScripts(
    @field:SerializedName("setAccessToken")
    val setAccessToken: String = "",
    @field:SerializedName("onLoadCheckout")
    val onLoadCheckout: String = "",
    @field:SerializedName("setCanMakeGooglePayPayments")
    val setCanMakeGooglePayPayments: String = "",
    @field:SerializedName("googlePayPaymentSuccess")
    val googlePayPaymentSuccess: String = "",
    @field:SerializedName("googlePayPaymentFailure")
    val googlePayPaymentFailure: String = "",
    @field:SerializedName("googlePayPaymentCancel")
    val googlePayPaymentCancel: String = "",
)
