/*
 * Stores freshly loaded wish lists in the shared repository, replacing the cached collection as a
 * whole rather than merging.
 */
package app.wishlist

import wishlistdata.WishListsRepository
import com.renlelio.android.core.models.wishlist.WishList
import io.reactivex.rxjava3.functions.Consumer

class WishListsLoadedConsumer(private val repository: WishListsRepository) :
    Consumer<List<WishList>> {
    override fun accept(loadedWishLists: List<WishList>) {
        repository.wishLists = loadedWishLists
    }
}
