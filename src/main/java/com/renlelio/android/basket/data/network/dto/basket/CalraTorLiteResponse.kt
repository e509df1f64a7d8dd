package com.renlelio.android.basket.data.network.dto.basket

import com.google.gson.annotations.SerializedName as JsonField

/**
 * The property name is plural but is mapped from the singular key "calraTor".
 */
data class CalraTorLiteResponse(
        @JsonField(value = "calraTor")
        val socialProofs: List<CalraTor>
)
