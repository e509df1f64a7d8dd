package com.renlelio.android.basket.data.network.dto.basket

import com.google.gson.annotations.SerializedName as JsonField

/**
 * All three fields are nullable, so any may be absent from a response.
 */
data class EnergyResponse(
        @JsonField(value = "informationSheet")
        val informationSheet: String?,
        @JsonField(value = "label")
        val label: String?,
        @JsonField(value = "rating")
        val rating: RatingResponse?
)
