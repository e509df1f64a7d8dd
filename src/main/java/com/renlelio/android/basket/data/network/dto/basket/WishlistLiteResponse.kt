/*
 * Gson model wrapping the list of wishlists returned under key wishlists.
 */
package com.renlelio.android.basket.data.network.dto.basket

import com.google.gson.annotations.SerializedName

data class WishlistLiteResponse(
        @SerializedName(value = "wishlists")
        val wishlists: List<WishlistLite>
)
