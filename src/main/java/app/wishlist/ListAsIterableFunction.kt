/*
 * Identity adapter that returns the same list of wish list request Singles typed as an Iterable,
 * with no copy made, for operators that take Iterable sources.
 */
package app.wishlist

import com.renlelio.android.wishlist_basket_common.data.response.WishListResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

object ListAsIterableFunction :
    Function<List<Single<WishListResponse>>, Iterable<Single<WishListResponse>>> {
    override fun apply(list: List<Single<WishListResponse>>): Iterable<Single<WishListResponse>> =
        list
}
