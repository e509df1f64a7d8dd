/*
 * Runnable that replays a failed create-and-add request with the same list name and action.
 */
package app.lazy.keys

import com.renlelio.android.wishlist_basket_common.domain.model.WLActionItem

class CreateRetry(
    val owner: WishListActionHandler,
    val wishlistName: String, val action: WLActionItem
): Runnable {
    override fun run() {
        owner.createWishListAndAdd(wishlistName, action)
    }
}
