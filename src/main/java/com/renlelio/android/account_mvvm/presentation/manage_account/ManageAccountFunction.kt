/*
 * Wraps several small actions in one function object, and caseIndex picks which one runs. Case 0
 * maps a Content state to a copy with the default hidden cancel-delete panel. Case 9 returns the
 * nVal of a FilterAndCategory. Cases 2 and 6 and the fallback call a method on the argument or set
 * a property on it. Every other case only casts the argument. All cases except 0 and 9 return
 * Unit.
 */
package com.renlelio.android.account_mvvm.presentation.manage_account

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import app.compare.ProductCompareView
import app.products.model.PlpProduct
import com.renlelio.android.home.model.ui.SimpleBannerTwoModel
import com.renlelio.android.product_common.models.FilterAndCategory
import com.renlelio.android.wishlist.wish_lists.WishListView

class ManageAccountFunction(private val caseIndex:Int):(Any?)->Any?{
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(p1: Any?): Any? {
        when(this.caseIndex){
            0-> return (p1 as ManageAccountViewModel.ManageAccountViewState.Content).copy(showCancelDeleteAccount = ManageAccountViewModel.CancelDeleteAccountData())
            // A cast-only case has no effect beyond throwing ClassCastException when the argument
            // has another type.
            1-> p1 as Boolean
            2-> {
                (p1 as ProductCompareView?)?.showAddWishListMsg()
            }
            3-> p1 as Boolean
            4-> p1 as SimpleBannerTwoModel
            5-> p1 as SemanticsPropertyReceiver
            // Makes Compose test tags visible to UI tests as Android resource IDs.
            6-> {
                (p1 as SemanticsPropertyReceiver).testTagsAsResourceId = true
            }
            7-> p1 as String
            8-> p1 as String
            9-> return (p1 as FilterAndCategory).nVal
            10-> p1 as PlpProduct
            11-> p1 as String
            else-> (p1 as WishListView).addWishListShown()
        }
        return Unit
    }

}
