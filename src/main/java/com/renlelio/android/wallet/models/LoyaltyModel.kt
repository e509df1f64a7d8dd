/*
 * Gson model of one loyalty object, tying id and classId to its points and barcode; Kotlin
 * construction defaults state to ACTIVE.
 */
package com.renlelio.android.wallet.models

import com.google.gson.annotations.SerializedName

data class LoyaltyModel(
    @SerializedName("id") val id: String,
    @SerializedName("classId") val classId: String,
    @SerializedName("state") val state: String = "ACTIVE",
    @SerializedName("loyaltyPoints") val loyaltyPoints: LoyaltyPoints,
    @SerializedName("barcode") val loyaltyBarcode: LoyaltyBarcode
)
