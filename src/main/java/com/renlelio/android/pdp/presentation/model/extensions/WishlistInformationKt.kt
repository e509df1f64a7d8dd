package com.renlelio.android.pdp.presentation.model.extensions

import app.wishlist.Wishlist
import com.renlelio.android.pdp.domain.model.component_data.wishlist.WishlistInformation
import wishlist.WishlistSelection
import com.renlelio.android.ui.dialog.data.component_data.wishlits.WishlistItemComponentData

/**
 * Creates a list of [WishlistItemComponentData]
 */
fun WishlistInformation.toWishlistItemsComponentData() = wishlists.map { wishlist: Wishlist ->
    WishlistItemComponentData(
        id = wishlist.id,
        isProductOnWishList = WishlistSelection.isProductOnWishList(wishlist, skuId),
        name = wishlist.name
    )
}
