/*
 * Turns each wish-list call into a Single. The nine calls that return a list response are parsed
 * from the raw body and then passed through their own success hook. Gift cards, share and unshare
 * hand back the raw response untouched.
 */
package basket.sync

import api.ShopService
import app.network.response.GsonResponseTransformer
import app.notify.availability2.AvailabilityNotificationPolicy
import app.support2.ImageUrlBuilder
import com.google.gson.Gson
import com.renlelio.android.core.models.ASAFProperties
import com.renlelio.android.core.network.body.ChangeItemRequestBody
import com.renlelio.android.core.network.body.GiftCardsState
import com.renlelio.android.core.network.body.WishListBody
import com.renlelio.android.wishlist_basket_common.data.response.WishListResponse
import com.renlelio.android.wishlist_mvvm.data.network.dto.CreateWishlistBodyDTO
import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * The wish-list calls of ShopService. Each parsed response gets its image urls and stock flags
 * from cache and accountState (WishListCacheUpdater) before it reaches the caller.
 */
class WishListApiService(
    val api: ShopService,
    val gson: Gson,
    val cache: ImageUrlBuilder,
    val accountState: AvailabilityNotificationPolicy
) {
    /**
     * Lifting applies the transformer to the Single's one emission, so its result or error is what
     * reaches the success hook and the caller.
     */
    private fun Single<Response<ResponseBody>>.parse(): Single<WishListResponse> =
        lift(GsonResponseTransformer(gson, WishListResponse()))

    /**
     * doOnSuccess runs the hook on the parsed value before the subscriber gets it; on an error the
     * hook is skipped.
     */
    fun getWishLists(isLite: Boolean, fetchAsafProducts: Boolean): Single<WishListResponse> =
        api.getWishListSummaries(isLite, fetchAsafProducts).parse().doOnSuccess(WishListSyncConsumer1<Any>(this))

    /**
     * The second argument is always true here.
     */
    fun getWishList(wishListId: String): Single<WishListResponse> =
        api.getWishList(wishListId, true).parse().doOnSuccess(WishListSyncConsumer2<Any>(this))

    fun createWishList(name: String): Single<WishListResponse> =
        api.createWishList(CreateWishlistBodyDTO(name)).parse().doOnSuccess(WishListSyncConsumer3<Any>(this))

    fun updateWishListName(wishListId: String, name: String): Single<WishListResponse> =
        api.updateWishList(CreateWishlistBodyDTO(name), wishListId).parse().doOnSuccess(WishListSyncConsumer4<Any>(this))

    /**
     * The categories go inside the body, next to the inventory id.
     */
    fun addItem(
        wishListId: String,
        inventoryId: String,
        pumbaEnabled: Boolean,
        pdpEnabled: Boolean,
        productCategories: ASAFProperties?
    ): Single<WishListResponse> =
        api.addWishListItems(WishListBody(inventoryId, productCategories), wishListId, pumbaEnabled, pdpEnabled)
            .parse().doOnSuccess(WishListSyncConsumer5<Any>(this))

    /**
     * A null category string is sent as empty, so the request always carries both trailing string
     * arguments.
     */
    fun removeItem(
        wishListId: String,
        inventoryId: String,
        pumbaEnabled: Boolean,
        pdpEnabled: Boolean,
        productCategories: String?
    ): Single<WishListResponse> =
        api.deleteWishListItem(wishListId, inventoryId, pumbaEnabled, pdpEnabled, productCategories ?: "", "")
            .parse().doOnSuccess(WishListSyncConsumer6<Any>(this))

    /**
     * The body is passed as given; unlike add and remove, no feature flags go with it.
     */
    fun updateItem(wishListId: String, skuId: String, body: ChangeItemRequestBody): Single<WishListResponse> =
        api.updateWishListItem(wishListId, skuId, body).parse().doOnSuccess(WishListSyncConsumer7<Any>(this))

    fun deleteWishList(wishListId: String): Single<WishListResponse> =
        api.deleteWishList(wishListId).parse().doOnSuccess(WishListSyncConsumer8<Any>(this))

    /**
     * Both flags are fixed to true, so callers cannot vary them.
     */
    fun getWishListsInProductMode(): Single<WishListResponse> =
        api.getWishListsInProductMode(true, true).parse().doOnSuccess(WishListSyncConsumer9<Any>(this))

    /**
     * Like share and unshare below, this is neither parsed nor hooked: the caller must read the
     * response status and body itself.
     */
    fun updateGiftCards(wishListId: String, state: GiftCardsState): Single<Response<ResponseBody>> =
        api.updateWishListGiftCards(wishListId, state)

    fun shareWishList(wishListId: String): Single<Response<ResponseBody>> = api.shareWishList(wishListId)

    fun unshareWishList(wishListId: String): Single<Response<ResponseBody>> = api.unshareWishList(wishListId)
}
