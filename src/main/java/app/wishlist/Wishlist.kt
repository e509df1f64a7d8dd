package app.wishlist

/**
 * A customer's wish list as the wish-list screens of the basket and product page show it.
 */
data class Wishlist(
    val id: String,
    val name: String,
    val products: List<WishlistProduct>,
    val position: Int = 0
)

data class WishlistProduct(
    val productId: String,
    val skuId: String,
    val title: String
)
