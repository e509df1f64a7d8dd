package com.renlelio.android.core.utilsModels

import com.google.gson.annotations.SerializedName as JsonField

/**
 * currency and now are required. was, then1 and then2 may be absent.
 */
data class PriceDTO(
        @JsonField("currency")
        val currency: String,

        @JsonField("was")
        val was: PriceValueDTO?,

        @JsonField("then1")
        val then1: PriceValueDTO?,

        @JsonField("then2")
        val then2: PriceValueDTO?,

        @JsonField("now")
        val now: PriceValueDTO
)
