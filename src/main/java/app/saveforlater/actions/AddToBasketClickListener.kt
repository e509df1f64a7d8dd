/*
 * Dialog button listener that forwards a saved product's add-to-basket request to the basket
 * presenter held by the fragment's save-for-later presenter. It ignores which button was pressed,
 * so every button wired to it adds the item.
 */
package app.saveforlater.actions

import android.content.DialogInterface
import com.renlelio.android.core.models.basket.BasketTrackerModel
import com.renlelio.android.product_common.models.NewProductDetails
import com.renlelio.android.save_for_later.SaveForLaterFragment
import com.renlelio.android.save_for_later.SaveForLaterPresenter
import wishlist.AddToBasketActionModel

class AddToBasketClickListener constructor(
    private val fragment: SaveForLaterFragment,
    private val skuId: String,
    private val imageUrl: String,
    private val analyticsModel: BasketTrackerModel,
    private val quantity: Long,
    private val newProductDetails: NewProductDetails,
    private val onAddToBasket: (AddToBasketActionModel) -> Unit
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The cast throws ClassCastException if the fragment's presenter is not a
        // SaveForLaterPresenter.
        val presenter = fragment.presenter as SaveForLaterPresenter
        presenter.wishListBasketPresenter.addToBasket(
            skuId,
            imageUrl,
            analyticsModel,
            quantity,
            newProductDetails,
            onAddToBasket)
    }

}
