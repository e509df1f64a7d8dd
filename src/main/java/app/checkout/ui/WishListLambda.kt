/*
 * Selects among three actions by branch. Branch 0 calls the captured function with a
 * BasketProduct2, branch 1 passes a FlixVariant's url to a String callback, and any other branch
 * hands the payload string to a WishListDetailsPresenter.
 */
package app.checkout.ui

import app.promo.model.BasketProduct2
import com.renlelio.android.pdp.domain.model.component_data.flixMedia.FlixVariant
import com.renlelio.android.wishlist.wish_list_details.WishListDetailsPresenter

class WishListLambda(
    val branch: Int,
    val captured: Any?,
    val payload: Any?
) : () -> Any {
    override fun invoke(): Any {
        when (branch) {
            0 -> {
                val function = captured as (BasketProduct2) -> Unit
                val product = payload as BasketProduct2
                return function(product)
            }
            1 -> {
                val function = captured as (String) -> Unit
                val variant = payload as FlixVariant
                return function(variant.url)
            }
            else -> {
                val presenter = captured as WishListDetailsPresenter
                val data = payload as String
                // The presenter call's result is not used; Unit is returned so that this branch,
                // like the others, yields a value for the Any return type.
                presenter.addSkuToWishListIfMissing(data)
                return Unit
            }
        }
    }
}
