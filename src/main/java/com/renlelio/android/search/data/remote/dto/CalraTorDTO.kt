package com.renlelio.android.search.data.remote.dto

import com.google.gson.annotations.SerializedName as JsonField

/**
 * With no defaults, both product and messages must always be supplied.
 */
data class CalraTorDTO(
    @JsonField("product")
    val product: CalraTorProductDTO,
    @JsonField("messages")
    val messages: List<MessageDTO>
)
