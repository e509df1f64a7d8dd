/*
 * Gson model of a price: a currency, a required now value, and optional values under the JSON keys
 * was, then1 and then2.
 */
package com.renlelio.android.core.utilsModels

import com.google.gson.annotations.SerializedName

data class PriceDTO(
        @SerializedName("currency")
        val currency: String,

        @SerializedName("was")
        val was: PriceValueDTO?,

        @SerializedName("then1")
        val then1: PriceValueDTO?,

        @SerializedName("then2")
        val then2: PriceValueDTO?,

        @SerializedName("now")
        val now: PriceValueDTO
)
