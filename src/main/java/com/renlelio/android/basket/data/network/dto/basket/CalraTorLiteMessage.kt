/*
 * Gson model of one product message; category, code, data and text all arrive as non-nullable
 * strings.
 */
package com.renlelio.android.basket.data.network.dto.basket

import com.google.gson.annotations.SerializedName

data class CalraTorLiteMessage(
        @SerializedName(value = "category")
        val category: String,
        @SerializedName(value = "code")
        val code: String,
        @SerializedName(value = "data")
        val data: String,
        @SerializedName(value = "message")
        val message: String
)
