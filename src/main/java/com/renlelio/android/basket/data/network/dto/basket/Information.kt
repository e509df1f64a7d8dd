package com.renlelio.android.basket.data.network.dto.basket

import com.google.gson.annotations.SerializedName as JsonField

/**
 * One name and value row of a basket item's details, such as a made-to-measure option.
 */
data class Information(
        @JsonField("name")
        val name: String,
        @JsonField("value")
        val value: String
)
