package com.renlelio.android.basket.data.network.dto.basket

import serialization.JsonField

/**
 * The title is non-null, so a promo message cannot lack one.
 */
internal data class ProductPromoMessage(
        @JsonField(value = "title")
        val title: String
)
