package com.renlelio.android.basket.data.network.dto.basket

import com.google.gson.annotations.SerializedName

/**
 * One name and value row of a basket item's details, such as a made-to-measure option.
 */
data class Information(
        @SerializedName("name")
        val name: String,
        @SerializedName("value")
        val value: String
)
