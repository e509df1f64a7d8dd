package com.renlelio.android.basket.data.network.dto.basket

import serialization.JsonField

/**
 * This is the top-level wrapper, and the wishlists list is non-null but may be empty.
 */
internal data class WishlistLiteResponse(
        @JsonField(value = "wishlists")
        val wishlists: List<WishlistLite>
)
