package com.renlelio.android.wallet.models

import com.google.gson.annotations.SerializedName as JsonField

/**
 * State defaults to "ACTIVE"; loyaltyBarcode is serialized under the key "barcode".
 */
data class LoyaltyModel(
    @JsonField("id") val id: String,
    @JsonField("classId") val classId: String,
    @JsonField("state") val state: String = "ACTIVE",
    @JsonField("loyaltyPoints") val loyaltyPoints: LoyaltyPoints,
    @JsonField("barcode") val loyaltyBarcode: LoyaltyBarcode
)
