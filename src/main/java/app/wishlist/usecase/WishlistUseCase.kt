package app.wishlist.usecase

import com.renlelio.android.wishlist_mvvm.data.repository.WishlistRepository
import wishlist.WishlistResult

/** All the customer's wish lists with their products. */
class WishlistUseCase(val repository: WishlistRepository) {
    suspend operator fun invoke(): WishlistResult = repository.getAllWishlists(true, false)
}

/** Adds a SKU to one wish list. */
class AddToWishlistUseCase(val repository: WishlistRepository) {
    suspend operator fun invoke(wishlistId: String, skuId: String): WishlistResult =
        repository.addToWishlist(wishlistId, skuId, false, false, "", "")
}

/** Removes a SKU from one wish list. */
class RemoveFromWishlistUseCase(val repository: WishlistRepository) {
    suspend operator fun invoke(wishlistId: String, skuId: String): WishlistResult =
        repository.removeFromWishlist(wishlistId, skuId, false, false, "", "")
}

/** Creates a wish list under the given name. */
class CreateWishlistUseCase(val repository: WishlistRepository) {
    suspend fun createNewWishlist(name: String): WishlistResult = repository.createNewWishlist(name)
}
