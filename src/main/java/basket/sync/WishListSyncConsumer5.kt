/*
 * Hands each wish-list response to WishListCacheUpdater, together with the cache and account state
 * taken from the given WishListApiService.
 */
package basket.sync

import com.renlelio.android.wishlist_basket_common.data.response.WishListResponse
import io.reactivex.rxjava3.functions.Consumer
import app.wishlist.cache.WishListCacheUpdater

class WishListSyncConsumer5<T>(private val callbackState: WishListApiService) :
    Consumer<WishListResponse> {
    override fun accept(response: WishListResponse) {
        WishListCacheUpdater.update(response, callbackState.cache, callbackState.accountState)
    }
}
