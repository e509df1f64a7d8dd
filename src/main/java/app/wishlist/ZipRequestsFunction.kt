/*
 * Runs a batch of wish list requests together and emits their ids in request order once all of
 * them succeed. CombineWishListsFunction acts as the zipper.
 */
package app.wishlist

import com.renlelio.android.wishlist_basket_common.data.response.WishListResponse
import io.reactivex.rxjava3.internal.operators.single.SingleZipIterable
import java.util.Objects
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

object ZipRequestsFunction : Function<List<Single<WishListResponse>>, Single<List<String>>> {
    override fun apply(listOfRequests: List<Single<WishListResponse>>): Single<List<String>> {
        val sources: Iterable<Single<WishListResponse>> = listOfRequests
        Objects.requireNonNull(sources, "sources is null")
        // If any request fails, the result fails with that error. An empty list fails with
        // NoSuchElementException rather than emitting an empty list.
        return SingleZipIterable(sources, CombineWishListsFunction)
    }
}
