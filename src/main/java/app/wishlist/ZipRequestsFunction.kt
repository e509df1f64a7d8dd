package app.wishlist

import com.renlelio.android.wishlist_basket_common.data.response.WishListResponse
import io.reactivex.rxjava3.internal.operators.single.SingleZipIterable
import java.util.Objects
import io.reactivex.rxjava3.core.Single as p_2
import io.reactivex.rxjava3.functions.Function as g_2

object ZipRequestsFunction : g_2<List<p_2<WishListResponse>>, p_2<List<String>>> {
    override fun apply(listOfRequests: List<p_2<WishListResponse>>): p_2<List<String>> {
        val sources: Iterable<p_2<WishListResponse>> = listOfRequests
        Objects.requireNonNull(sources, "sources is null")
        // Emits once every request succeeds, in list order; one failure fails all, and an empty
        // list errors.
        return SingleZipIterable(sources, CombineWishListsFunction)
    }
}
