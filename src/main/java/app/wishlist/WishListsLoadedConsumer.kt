package app.wishlist

import wishlistdata.WishListsRepository as WishListRepository2
import com.renlelio.android.core.models.wishlist.WishList
import io.reactivex.rxjava3.functions.Consumer

class WishListsLoadedConsumer(private val repository: WishListRepository2) :
    Consumer<List<WishList>> {
    override fun accept(loadedWishLists: List<WishList>) {
        // Replaces the cached lists wholesale; an empty result clears them.
        repository.wishLists = loadedWishLists
    }
}
