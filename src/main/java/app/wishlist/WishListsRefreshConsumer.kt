/*
 * Replaces the repository's cached wish lists with a refreshed set, using the same assignment as
 * WishListsLoadedConsumer under a separate type.
 */
package app.wishlist

import wishlistdata.WishListsRepository
import com.renlelio.android.core.models.wishlist.WishList
import io.reactivex.rxjava3.functions.Consumer

class WishListsRefreshConsumer(private val repository: WishListsRepository) :
    Consumer<List<WishList>> {
    override fun accept(loadedWishLists: List<WishList>) {
        repository.wishLists = loadedWishLists
    }
}
