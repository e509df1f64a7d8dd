package com.renlelio.android.pdp.data.network.dto

import com.google.gson.annotations.SerializedName as JsonField

/**
 * dataType and viewType may be null. includeCalraTor reads the "includeTaggstar" key.
 */
data class CalraTorDTO(
    @JsonField("productId")
    val productId: String,
    @JsonField("dataType")
    val dataType: String?,
    @JsonField("viewType")
    val viewType: String?,
    @JsonField("includeTaggstar")
    val includeCalraTor: Boolean = false
)
