/*
 * Gson model of the rating nested in EnergyResponse; value and legacy flag are nullable.
 */
package com.renlelio.android.basket.data.network.dto.basket

import com.google.gson.annotations.SerializedName

data class RatingResponse(
        @SerializedName(value = "value")
        val value: String?,
        @SerializedName(value = "legacy")
        val isLegacy: Boolean?
)
