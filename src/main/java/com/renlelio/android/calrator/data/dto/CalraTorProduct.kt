package com.renlelio.android.calrator.data.dto

import com.google.gson.annotations.SerializedName as JsonField

/**
 * The id defaults to an empty string.
 */
data class CalraTorProduct(
    @JsonField("id") val id: String = ""
)
