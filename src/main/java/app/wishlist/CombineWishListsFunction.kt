/*
 * Zips wish list responses into their ids, keeping the input order. An element that is not a
 * WishListResponse throws ClassCastException.
 */
package app.wishlist

import com.renlelio.android.wishlist_basket_common.data.response.WishListResponse
import io.reactivex.rxjava3.functions.Function

object CombineWishListsFunction : Function<Array<Any>, List<String>> {

    override fun apply(objects: Array<Any>): List<String> = objects.map { (it as WishListResponse).id }
}
