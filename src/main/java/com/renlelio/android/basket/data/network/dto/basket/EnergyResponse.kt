/*
 * Gson model of energy details; information sheet, label and nested rating are nullable, so any
 * may be absent.
 */
package com.renlelio.android.basket.data.network.dto.basket

import com.google.gson.annotations.SerializedName

data class EnergyResponse(
        @SerializedName(value = "informationSheet")
        val informationSheet: String?,
        @SerializedName(value = "label")
        val label: String?,
        @SerializedName(value = "rating")
        val rating: RatingResponse?
)
