/*
 * Maps a wish list id to a Single that fetches that list through the repository's service.
 * singleIoToMain applies the threading.
 */
package app.wishlist

import wishlistdata.WishListsRepository
import app.util2.singleIoToMain
import com.renlelio.android.wishlist_basket_common.data.response.WishListResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class FetchWishListMapper(private val repository: WishListsRepository) :
    Function<String, Single<WishListResponse>> {
    override fun apply(wishListId: String): Single<WishListResponse> =
        repository.wishListService.getWishList(wishListId).singleIoToMain()
}
