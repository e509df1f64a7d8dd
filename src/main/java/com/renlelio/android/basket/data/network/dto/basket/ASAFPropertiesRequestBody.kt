package com.renlelio.android.basket.data.network.dto.basket

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both values are required and are sent as asafFabric and asafLegs.
 */
data class ASAFPropertiesRequestBody(
        @JsonField("asafFabric")
        val fabric: String,
        @JsonField("asafLegs")
        val legs: String
)
