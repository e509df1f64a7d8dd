/*
 * Bundles a click handler and its captured argument into one Function0, where caseIndex chooses
 * how the two captured values are cast and combined before returning Unit.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.competition_and_spend

import androidx.compose.runtime.MutableState
import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.pdp.domain.model.component_data.information_type.DisposalService
import app.onboarding2.OnboardingScreenItem
import presenters.WishListActionPresenterImpl
import app.products.model.PlpProduct
import app.search.model.SearchListItem
import wishlist.WishListActionPresenter

class ClickActionLambda(val caseIndex: Int, val firstCaptured: Any?, val secondCaptured: Any?) : Function0<Any?> {

    override operator fun invoke(): Any? {
        // A cast to a concrete type throws ClassCastException if the captured values do not match
        // the case; any index outside 0 to 5 falls to else.
        when (caseIndex) {
            0 -> {
                (firstCaptured as ((Voucher) -> Unit)).invoke(secondCaptured as Voucher)
                return Unit
            }
            // The Boolean is fixed to true here, while DialogActionLambda's case 1 passes false
            // for the same callback shape.
            1 -> {
                (firstCaptured as ((OnboardingScreenItem, Boolean) -> Unit)).invoke(secondCaptured as OnboardingScreenItem, true)
                return Unit
            }
            2 -> {
                (firstCaptured as ((DisposalService) -> Unit)).invoke(secondCaptured as DisposalService)
                return Unit
            }
            // Here the first value is a presenter, not a function, and the item goes to its
            // addItem method.
            3 -> {
                (firstCaptured as WishListActionPresenterImpl).addItem(secondCaptured as WishListActionPresenter.ActionModel)
                return Unit
            }
            4 -> {
                (firstCaptured as ((SearchListItem.SuggestionItemModel) -> Unit)).invoke(secondCaptured as SearchListItem.SuggestionItemModel)
                return Unit
            }
            // Only the product's fennoTia is forwarded, not the product itself.
            5 -> {
                (firstCaptured as ((String) -> Unit))
                    .invoke((secondCaptured as PlpProduct).fennoTia)

            return Unit
        }
        else -> {
            ((firstCaptured as ((() -> Unit))).invoke())
            (secondCaptured as MutableState<Boolean>).value = false
            // The flag is set to false only after the callback returns, so if the callback throws,
            // the flag keeps its old value.
            return Unit
        }
     }
  }
}
