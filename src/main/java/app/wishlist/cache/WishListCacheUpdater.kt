package app.wishlist.cache

import app.notify.availability2.AvailabilityNotificationPolicy
import app.support2.ImageUrlBuilder
import com.renlelio.android.wishlist_basket_common.data.response.WishListResponse

/**
 * Completes a parsed wish-list response: image urls and the notify-me state of every list and
 * product it holds.
 */
object WishListCacheUpdater {
    fun update(it: WishListResponse, urlProvider: ImageUrlBuilder, policy: AvailabilityNotificationPolicy) {
        it.wishLists.forEach { wishList -> wishList.init(urlProvider, policy) }
        it.products?.forEach { product -> product.init(urlProvider, policy) }
    }
}
