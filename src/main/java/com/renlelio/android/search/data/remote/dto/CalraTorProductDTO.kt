package com.renlelio.android.search.data.remote.dto

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Only the product id is mapped from this object.
 */
data class CalraTorProductDTO(
    @JsonField("id")
    val id: String = "",
)
