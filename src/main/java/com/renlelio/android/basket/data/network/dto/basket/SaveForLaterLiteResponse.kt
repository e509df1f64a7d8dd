package com.renlelio.android.basket.data.network.dto.basket

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Holds only the count, typed as a non-null Int.
 */
data class SaveForLaterLiteResponse(
        @JsonField(value = "count")
        val count: Int
)
