package wishlist

import app.wishlist.Wishlist

/**
 * The outcome of a wish-list call: the lists it returned, or why there are none.
 */
sealed class WishlistResult {
    data class Success(val wishlists: List<Wishlist>) : WishlistResult()
    data class Failure(val throwable: Throwable) : WishlistResult()
    data object NotLoggedIn : WishlistResult()
    data object WishlistFull : WishlistResult()
    data object MaxWishlistLimit : WishlistResult()
}
