package com.renlelio.android.core.network.body

import com.google.gson.annotations.SerializedName as JsonField

/**
 * JSON keys come from the annotations, so renaming fabric or legs leaves the wire format
 * unchanged.
 */
data class ASAFPropertiesRequestBody (

    @JsonField("asafFabric")
    val fabric: String,

    @JsonField("asafLegs")
    val legs: String
)
