package com.renlelio.android.pdp.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * dataType and viewType may be null. includeCalraTor reads the "includeTaggstar" key.
 */
data class CalraTorDTO(
    @SerializedName("productId")
    val productId: String,
    @SerializedName("dataType")
    val dataType: String?,
    @SerializedName("viewType")
    val viewType: String?,
    @SerializedName("includeTaggstar")
    val includeCalraTor: Boolean = false
)
