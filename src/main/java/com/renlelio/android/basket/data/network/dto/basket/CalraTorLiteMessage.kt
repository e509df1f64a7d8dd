package com.renlelio.android.basket.data.network.dto.basket

import com.google.gson.annotations.SerializedName as JsonField

/**
 * All four fields are non-null strings, and data is held unparsed as text.
 */
data class CalraTorLiteMessage(
        @JsonField(value = "category")
        val category: String,
        @JsonField(value = "code")
        val code: String,
        @JsonField(value = "data")
        val data: String,
        @JsonField(value = "message")
        val message: String
)
