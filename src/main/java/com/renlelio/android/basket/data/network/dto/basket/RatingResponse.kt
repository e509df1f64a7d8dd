package com.renlelio.android.basket.data.network.dto.basket

import com.google.gson.annotations.SerializedName as JsonField

/**
 * The rating value is kept as a string, and the legacy flag may be missing.
 */
data class RatingResponse(
        @JsonField(value = "value")
        val value: String?,
        @JsonField(value = "legacy")
        val isLegacy: Boolean?
)
