/*
 * Picks one action on an untyped argument from a case index fixed at construction, so one class
 * can serve as many single-argument lambdas. Most cases only check the argument's type and return
 * Unit. A failed cast throws ClassCastException.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.component

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.renlelio.android.home.model.ui.DepartmentModel
import com.renlelio.android.pdp.domain.model.component_data.promotional_messages.PromotionalMessageVariant
import com.renlelio.android.product_common.models.FilterAndCategory
import com.renlelio.android.wishlist.wish_list_details.WishListDetailsView
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.f0_2
import app.products.model.TextProvider
import app.search.model.SearchListItem

class VoucherActionDispatcher(private val caseIndex: Int) : (Any?) -> Any? {
    /**
     * caseIndex is read on every call. Any value outside 0 to 9 goes to the else branch. That
     * branch returns the argument when it is an f0_2, and null when it is null or any other
     * element type.
     */
    override fun invoke(context: Any?): Any? = when (caseIndex) {
        0 -> {
            context as String
            Unit
        }
        1 -> {
            context as DepartmentModel
            Unit
        }
        2 -> {
            context as SemanticsPropertyReceiver
            Unit
        }
        3 -> {
            context as PromotionalMessageVariant
            Unit
        }
        // Returns the filter's nVal instead of Unit.
        4 -> (context as FilterAndCategory).nVal
        // This is the only case with a side effect: it tells the wish-list view to navigate to
        // sign-in.
        5 -> {
            (context as WishListDetailsView).navigateToSignIn()
            Unit
        }
        6 -> {
            context as SearchListItem
            Unit
        }
        7 -> {
            context as TextProvider
            Unit
        }
        8 -> {
            context as SemanticsPropertyReceiver
            Unit
        }
        9 -> {
            context as Int
            Unit
        }
        else -> (context as CoroutineContext.Element?) as? f0_2
    }
}
