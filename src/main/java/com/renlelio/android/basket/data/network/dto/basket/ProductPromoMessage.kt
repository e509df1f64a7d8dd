package com.renlelio.android.basket.data.network.dto.basket

import com.google.gson.annotations.SerializedName as JsonField

/**
 * The title is non-null, so a promo message cannot lack one.
 */
data class ProductPromoMessage(
        @JsonField(value = "title")
        val title: String
)
