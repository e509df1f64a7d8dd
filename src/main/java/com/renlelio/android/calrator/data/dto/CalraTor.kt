package com.renlelio.android.calrator.data.dto

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Only the first entry's messages are mapped to display parts.
 */
data class CalraTor(
    @JsonField("product") val product: CalraTorProduct,
    @JsonField("messages") val messages: List<Message>
)
