package com.renlelio.android.wallet.models

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Type defaults to "CODE_128", so callers need only supply the value.
 */
data class LoyaltyBarcode(
    @JsonField("type") val type: String = "CODE_128",
    @JsonField("value") val value: String
)
