package wishlistdata

import app.wishlist.CreateWishListMapper
import app.wishlist.RenameWishListFunction
import app.wishlist.UpdateWishListFunction
import app.wishlist.WishListsLoadedConsumer
import app.wishlist.ZipRequestsFunction
import basket.sync.WishListApiService
import com.renlelio.android.core.models.wishlist.WishList
import com.renlelio.android.wishlist_basket_common.data.response.WishListResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * The signed-in customer's wish lists as last loaded, kept in step with what the calls change.
 */
class WishListsRepository(val wishListService: WishListApiService) {

    var wishLists: List<WishList> = emptyList()

    fun findWishListById(wishListId: String): WishList? = wishLists.find { it.id == wishListId }

    fun findWishList(wishListId: String): WishList? = findWishListById(wishListId)

    /** The default list is the first one, so with no lists there is none. */
    fun isDefaultWishListMissing(): Boolean = wishLists.isEmpty()

    fun fetchWishLists(): Single<List<WishList>> =
        wishListService.getWishLists(true, false)
            .map { it.wishLists }
            .doOnSuccess(WishListsLoadedConsumer(this))

    fun createWishList(name: String): Single<WishListResponse> =
        wishListService.createWishList(name).map(CreateWishListMapper(this))

    /**
     * The list made when the customer saves a first product and has no list yet.
     */
    fun createDefaultWishList(name: String): Single<WishListResponse> = createWishList(name)

    fun proceedRenameWishList(wishListId: String, name: String): Single<List<WishList>> =
        wishListService.updateWishListName(wishListId, name).map(RenameWishListFunction(this, wishListId, name))

    /**
     * Sends every pending rename at once; the result maps each renamed id to its new name.
     */
    fun proceedUpdateWishLists(lists: List<WishList>): Single<Map<String, String?>> =
        Observable.fromIterable(lists)
            .map(UpdateWishListFunction(this))
            .toList()
            .flatMap(ZipRequestsFunction)
            .map { ids -> lists.filter { it.id in ids }.associate { it.id to it.newName } }

    /**
     * Deletes each list on its own; the result holds only the ids the server confirmed.
     */
    fun proceedDeleteWishLists(ids: List<String>): Single<List<String>> =
        Observable.fromIterable(ids.toList())
            .flatMapMaybe { id -> wishListService.deleteWishList(id).map { id }.toMaybe().onErrorComplete() }
            .toList()
            .map { it.toList() }
}
