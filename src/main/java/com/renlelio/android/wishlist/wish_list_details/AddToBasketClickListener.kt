/*
 * Handles a dialog button click by forwarding the captured SKU, image URL, tracking model,
 * quantity and product details to WishListBasketPresenter.addToBasket, with onAddToBasket passed
 * along as its callback.
 */
package com.renlelio.android.wishlist.wish_list_details

import android.content.DialogInterface
import com.renlelio.android.core.models.basket.BasketTrackerModel
import com.renlelio.android.product_common.models.NewProductDetails
import app.wishlist.WishListBasketPresenter
import wishlist.AddToBasketActionModel

class AddToBasketClickListener(
    private val fragment: WLDetailsFragment,
    private val skuId: String,
    private val imageUrl: String,
    private val analyticsModel: BasketTrackerModel,
    private val quantity: Long,
    private val newProductDetails: NewProductDetails,
    private val onAddToBasket: (addToBasketActionModel: AddToBasketActionModel) -> Unit
) : DialogInterface.OnClickListener {

    /**
     * The dialog and which arguments are not read, so every button this listener is attached to
     * triggers the same add.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        WishListBasketPresenter.addToBasket(skuId,
            imageUrl,
            analyticsModel,
            quantity,
            newProductDetails, onAddToBasket)
    }
}
