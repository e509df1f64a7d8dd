/*
 * Runs one of several deferred UI actions chosen by kind, casting the two stored arguments to the
 * types that branch expects. Branches 0, 1 and 5 pass a value to a stored callback, while 2, 4 and
 * the else branch call a view model or presenter. Branch 3 recomputes a wish-list flag, updates
 * one item and logs the click. A kind whose casts don't match the stored arguments throws a
 * ClassCastException when invoked, not when constructed.
 */
package app.checkout.ui

import app.banner4.WishListActionPresenter
import app.promo.model.BasketService2
import com.renlelio.android.core.models.AddressModel
import com.renlelio.android.core_mvvm.logic.UiError
import com.renlelio.android.family_life.presentation.model.BenefitType
import com.renlelio.android.my_john_lewis.presentation.join_my_jl.TeldaRiaViewModel as JoinMembershipViewModel
import com.renlelio.android.trade_in.presentation.TradeInViewModel
import wishlist.action.WishListActionPresenter.ActionModel
import wishlist.action.WishListActionPresenter as WishListActionAddPresenter

class DispatchLambda(val kind: Int, val first: Any, val second: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val consumer = first as ((Int) -> Unit)
                val child = second as BasketService2
                // Requests one more than the current quantity, so a quantity of 2 yields 3.
                consumer(child.quantity + 1)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val consumer = first as ((BenefitType) -> Unit)
                consumer(second as BenefitType)
            }
            2 -> {
                (first as JoinMembershipViewModel).saveAddress(second as AddressModel)
            }
            3 -> {
                val presenter = first as WishListActionPresenter
                val localActionModel = second as ActionModel
                presenter.viewState.reset()
                // A missing product counts as not being in any wish list
                val productRef = localActionModel.product?.let {
                    presenter.wishListUtils.isInWishList(
                        presenter.wishListRepository.wishLists,
                        it,
                        true
                    )
                } ?: false
                // Updates the item at the model's position with the freshly computed wish-list
                // flag.
                presenter.viewState.updateItem(
                    localActionModel.position,
                    1,
                    productRef
                )
                // Logs the overlay click under a fixed page label, along with the product's id,
                // size and default SKU.
                presenter.wlTracker.trackOverlayClick(
                    localActionModel.productId,
                    "plp page overlay",
                    localActionModel.size,
                    localActionModel.defaultSku
                )
            }
            4 -> {
                val viewModel = first as TradeInViewModel
                val error = second as UiError
                // The error state is cleared before the retry runs, so a retry that fails again
                // can set a fresh error.
                viewModel.errorState.value = null
                error.retryRunnable.run()
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val consumer = first as ((String) -> Unit)
                consumer(second as String)
            }
            else -> {
                (first as WishListActionAddPresenter).addItem(second as WishListActionAddPresenter.ActionModel)
            }
        }
    }
}
