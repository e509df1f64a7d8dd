package com.renlelio.android.basket.data.network.dto.basket

import com.google.gson.annotations.SerializedName as JsonField

/**
 * This is the top-level wrapper, and the wishlists list is non-null but may be empty.
 */
data class WishlistLiteResponse(
        @JsonField(value = "wishlists")
        val wishlists: List<WishlistLite>
)
