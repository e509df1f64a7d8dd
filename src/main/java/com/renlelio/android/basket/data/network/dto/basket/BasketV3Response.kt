package com.renlelio.android.basket.data.network.dto.basket

import com.google.gson.annotations.SerializedName

// DTO for V3
data class BasketV3Response(
    @SerializedName("basket")
    val basketResponse: BasketResponse,
    @SerializedName("saveForLater")
    val saveForLaterLiteResponse: SaveForLaterLiteResponse?,
    @SerializedName("wishList")
    val wishlistLiteResponse: WishlistLiteResponse?,
    @SerializedName("calraTor")
    val calraTorLiteResponse: CalraTorLiteResponse?
)
