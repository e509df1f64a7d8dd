/*
 * Holds one Double that Gson reads from the JSON "value" key.
 */
package com.renlelio.android.pdp.data.network.dto

import com.google.gson.annotations.SerializedName

data class OverallRatingDTO(
    @SerializedName("value")
    val value: Double
)
