/*
 * Forwards a click on the view to the callback, always passing the wishlist item fixed at
 * construction.
 */
package adapters

import android.view.View
import wishlist.WLItemDetailUiModel

class AddToBasketClickListener(
    private val productUiModel: WLItemDetailUiModel,
    private val onAddToBasket: (WLItemDetailUiModel) -> Unit
) : View.OnClickListener {

    override fun onClick(view: View) {
        onAddToBasket.invoke(productUiModel)
    }
}
