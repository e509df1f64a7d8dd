/*
 * Turns a WishList into a Single that sends its pending newName to the rename endpoint for that
 * list's id. singleIoToMain applies the threading.
 */
package app.wishlist

import wishlistdata.WishListsRepository
import app.util2.singleIoToMain
import com.renlelio.android.core.models.wishlist.WishList
import com.renlelio.android.wishlist_basket_common.data.response.WishListResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class UpdateWishListFunction(private val repository: WishListsRepository) :
    Function<WishList, Single<WishListResponse>> {
    override fun apply(wishList: WishList): Single<WishListResponse> =
        repository.wishListService
            .updateWishListName(wishList.id, wishList.newName ?: "")
            .singleIoToMain()
}
