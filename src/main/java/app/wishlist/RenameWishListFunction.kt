/*
 * After a rename response arrives, sets the new name on the cached wish list and emits the whole
 * cached collection. The response content itself is not read.
 */
package app.wishlist

import wishlistdata.WishListsRepository
import com.renlelio.android.core.models.wishlist.WishList
import com.renlelio.android.wishlist_basket_common.data.response.WishListResponse
import io.reactivex.rxjava3.functions.Function

class RenameWishListFunction(
    private val repository: WishListsRepository,
    private val wishListId: String, private val newName: String
) : Function<WishListResponse, List<WishList>> {

    override fun apply(t: WishListResponse): List<WishList> {
        // If no cached list has wishListId, nothing changes, and the unchanged cache is still
        // returned.
        repository.findWishListById(wishListId)?.name = newName
        return repository.wishLists

    }
}
