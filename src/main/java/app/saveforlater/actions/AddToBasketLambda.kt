/*
 * Holds the six add-to-basket arguments so the call can be replayed against whichever view it is
 * invoked with. Invoking it calls addToBasket on that view with the same values in the same order.
 */
package app.saveforlater.actions

import com.renlelio.android.core.models.basket.BasketTrackerModel
import com.renlelio.android.product_common.models.NewProductDetails
import wishlist.AddToBasketActionModel

class AddToBasketLambda constructor(
    val skuId: String,
    val imageUrl: String,
    val analyticsModel: BasketTrackerModel,
    val quantity: Long,
    val newProductDetails: NewProductDetails,
    val onAddToBasket: (AddToBasketActionModel) -> Unit
) : (SaveForLaterView) -> Unit {
    override fun invoke(p1: SaveForLaterView) {
        p1.addToBasket(
            skuId,
            imageUrl,
            analyticsModel,
            quantity,
            newProductDetails,
            onAddToBasket)
    }
}
