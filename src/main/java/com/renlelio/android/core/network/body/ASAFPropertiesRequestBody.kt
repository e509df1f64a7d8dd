/*
 * Gson request body carrying fabric and legs strings under asaf-prefixed JSON keys.
 */
package com.renlelio.android.core.network.body

import com.google.gson.annotations.SerializedName

data class ASAFPropertiesRequestBody (

    @SerializedName("asafFabric")
    val fabric: String,

    @SerializedName("asafLegs")
    val legs: String
)
