package com.renlelio.android.core.appconfig.data.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every script is a non-null String defaulting to empty, so a default-built instance holds no
 * script text and callers need no null checks.
 */
public data class OneJlCheckoutScripts(
    @field:JsonField("setAccessToken")
    val setAccessToken: String = "",
    @field:JsonField("onLoadCheckout")
    val onLoadCheckout: String = "",
    @field:JsonField("setCanMakeGooglePayPayments")
    val setCanMakeGooglePayPayments: String = "",
    @field:JsonField("googlePayPaymentSuccess")
    val googlePayPaymentSuccess: String = "",
    @field:JsonField("googlePayPaymentFailure")
    val googlePayPaymentFailure: String = "",
    @field:JsonField("googlePayPaymentCancel")
    val googlePayPaymentCancel: String = "",
)
