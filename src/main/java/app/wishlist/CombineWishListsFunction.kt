package app.wishlist

import com.renlelio.android.wishlist_basket_common.data.response.WishListResponse
import io.reactivex.rxjava3.functions.Function as g_2

object CombineWishListsFunction : g_2<Array<Any>, List<String>> {

    /**
     * Every zipped result must be a WishListResponse; ids keep the input order.
     */
    override fun apply(objects: Array<Any>): List<String> = objects.map { (it as WishListResponse).id }
}
