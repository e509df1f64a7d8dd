/*
 * Runnable that replays a failed wish-list refresh for the same product and add/remove flag.
 */
package app.lazy.keys

import com.renlelio.android.product_common.models.NewProductDetails

class UpdateRetry(
    val owner: WishListActionHandler,
    val productDetails: NewProductDetails,
    val flag: Boolean?
): Runnable {
    override fun run() {
        owner.refreshWishListState(productDetails, flag)
    }
}
