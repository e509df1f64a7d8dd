/*
 * Gson model of a barcode; Kotlin callers that omit type get CODE_128.
 */
package com.renlelio.android.wallet.models

import com.google.gson.annotations.SerializedName

data class LoyaltyBarcode(
    @SerializedName("type") val type: String = "CODE_128",
    @SerializedName("value") val value: String
)
