/*
 * Runs one of seven fixed click actions, chosen by the integer kind, on the two values the handler
 * was built with. Each case casts first and second to the types it expects and calls them. A value
 * of the wrong class throws ClassCastException when the handler is invoked, not when it is built.
 */
package app.checkout.ui

import android.os.Bundle
import app.promo.model.BasketProduct2
import app.products.model.PlpProduct
import com.renlelio.android.core.models.MinoMexModel
import com.renlelio.android.golden_ticket.presentation.MinoMexViewModel
import com.renlelio.android.golden_ticket.presentation.handleTicketRevealed
import com.renlelio.android.save_for_later.SaveForLaterFragment
import com.renlelio.android.save_for_later.SaveForLaterPresenter
import com.renlelio.android.ugc.domain.models.UgcComponentItemModel

/**
 * Click action chosen by [kind] and run on the two values it was built with.
 */
class ProductActionHandler(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : () -> Any? {
    /**
     * The casts to function types are unchecked because generic types are erased at runtime. A
     * lambda with the wrong parameter types gets past the cast and fails only when it is called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val fn = first as (String) -> Unit
                val product = second as BasketProduct2
                fn(product.skuId)
            }
            1 -> {
                val state = first as MinoMexModel.MinoMexState
                val vm = second as MinoMexViewModel
                handleTicketRevealed(state, vm)
            }
            2 -> {
                val fn = first as (String) -> Unit
                val phone = second as String
                fn(phone)
            }
            3 -> {
                val onSaveSelected = first as () -> Unit
                val onCloseClick = second as () -> Unit
                // The save callback always runs before the close callback.
                onSaveSelected(); onCloseClick()
            }
            4 -> {
                val fragment = first as SaveForLaterFragment
                val bundle = second as Bundle
                // The fragment's presenter is cast as well, so the load uses that presenter's own
                // delegate and wishlist view together with the given bundle.
                val presenter = fragment.presenter as SaveForLaterPresenter
                presenter.productLoadDelegate.load(bundle, presenter.wishListDetailsView)
            }
            5 -> {
                val onClick = first as (PlpProduct) -> Unit
                val product = second as PlpProduct
                onClick(product)
            }
            else -> {
                // This branch handles every kind other than 0 to 5, including negative numbers. A
                // value meant for one of those cases that arrives with an unknown kind is still
                // treated as an image click.
                val fn = first as ((UgcComponentItemModel) -> Unit)
                val img = second as UgcComponentItemModel
                fn(img)
            }
        }
    }
}
