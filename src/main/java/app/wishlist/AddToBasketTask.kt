/*
 * Wraps one add-to-basket attempt as a Runnable, so the presenter can pass it to the view's retry
 * prompt and rerun it later with the same product, view and callback.
 */
package app.wishlist

import wishlist.AddToBasketActionModel
import wishlist.WLItemDetailUiModel
import com.renlelio.android.wishlist.wish_list_details.WishListDetailsView

class AddToBasketTask(
    private val presenter: WishListBasketPresenter,
    private val product: WLItemDetailUiModel,
    private val view: WishListDetailsView,
    private val onAddToBasket: (addToBasketActionModel: AddToBasketActionModel) -> Unit
) :
    Runnable {
    override fun run() {
        presenter.addProductToBasket(product, view, onAddToBasket)
    }
}
