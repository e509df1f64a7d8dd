/*
 * Gson request body carrying asafFabric and asafLegs as two required strings.
 */
package com.renlelio.android.basket.data.network.dto.basket

import com.google.gson.annotations.SerializedName

data class ASAFPropertiesRequestBody(
        @SerializedName("asafFabric")
        val fabric: String,
        @SerializedName("asafLegs")
        val legs: String
)
