/*
 * Syncs the presenter's cached wish lists with a server answer. It finds the cached list whose id
 * equals the response id and replaces that list's products. When no cached list matches, nothing
 * changes.
 */
package wishlist.action

import com.renlelio.android.core.models.wishlist.WishList
import com.renlelio.android.wishlist_basket_common.data.response.WishListResponse

import io.reactivex.rxjava3.functions.Consumer

class WishListProductsUpdater<T>(
    private val presenter: WishListActionPresenter,
) : Consumer<WishListResponse> {

    override fun accept(t: WishListResponse) {
        val targetWishList = presenter
            .wishListRepository
            .wishLists
            .find { wishList: WishList ->
                wishList.id == t.id
            }

        targetWishList
            ?.products = t.products
    }
}
