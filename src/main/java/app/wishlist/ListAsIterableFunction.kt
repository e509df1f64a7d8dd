package app.wishlist

import com.renlelio.android.wishlist_basket_common.data.response.WishListResponse
import io.reactivex.rxjava3.core.Single as p_2
import io.reactivex.rxjava3.functions.Function as g_2

object ListAsIterableFunction :
    g_2<List<p_2<WishListResponse>>, Iterable<p_2<WishListResponse>>> {
    /**
     * Returns the same list instance, only retyped as Iterable.
     */
    override fun apply(list: List<p_2<WishListResponse>>): Iterable<p_2<WishListResponse>> =
        list
}
