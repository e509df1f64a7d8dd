package com.renlelio.android.basket.data.network.dto.basket

import json.JsonField

/**
 * Both values are required and are sent as asafFabric and asafLegs.
 */
data class ASAFPropertiesRequestBody(
        @JsonField("asafFabric")
        val fabric: String,
        @JsonField("asafLegs")
        val legs: String
)
