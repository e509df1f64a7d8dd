package com.renlelio.android.search.data.remote.dto

import serialization.JsonField

/**
 * Only the product id is mapped from this object.
 */
data class CalraTorProductDTO(
    @JsonField("id")
    val id: String = "",
)
