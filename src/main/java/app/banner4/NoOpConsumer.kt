/*
 * A success consumer that ignores every WishListResponse it gets.
 */
package app.banner4

import com.renlelio.android.wishlist_basket_common.data.response.WishListResponse
import io.reactivex.rxjava3.functions.Consumer

object NoOpConsumer : Consumer<WishListResponse> {
    override fun accept(it: WishListResponse) {}
}
