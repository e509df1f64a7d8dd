package com.renlelio.android.product_common.models

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Unlike the other models, every field is non-null with no default.
 */
data class UnitStateDTO(
    @JsonField("deliveryId") val deliveryId: String,
    @JsonField("status") val status: String,
    @JsonField("quantity") val quantity: Int
)
