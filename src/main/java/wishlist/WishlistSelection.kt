package wishlist

import app.wishlist.Wishlist

/**
 * Whether a SKU is on a wish list, or on any of several.
 */
object WishlistSelection {
    fun isProductOnWishList(wishlist: Wishlist, skuId: String): Boolean = wishlist.products.any { it.skuId == skuId }

    fun isOnWishlist(skuId: String, wishlists: List<Wishlist>): Boolean = wishlists.any { isProductOnWishList(it, skuId) }
}
