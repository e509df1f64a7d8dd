/*
 * Carries a delivery id, a status and a quantity, which Gson maps from JSON fields of those names.
 */
package com.renlelio.android.product_common.models

import com.google.gson.annotations.SerializedName

data class UnitStateDTO(
    @SerializedName("deliveryId") val deliveryId: String,
    @SerializedName("status") val status: String,
    @SerializedName("quantity") val quantity: Int
)
