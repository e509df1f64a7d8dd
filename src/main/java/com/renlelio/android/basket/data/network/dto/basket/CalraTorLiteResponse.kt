package com.renlelio.android.basket.data.network.dto.basket

import com.google.gson.annotations.SerializedName

/**
 * The property name is plural but is mapped from the singular key "calraTor".
 */
data class CalraTorLiteResponse(
        @SerializedName(value = "calraTor")
        val socialProofs: List<CalraTor>
)
