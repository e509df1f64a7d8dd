/*
 * Callback that casts its argument to a type chosen by the constructor integer and, for some
 * values, calls one method on it. It returns Unit except for value 4, which returns the item's
 * nVal; a failed cast throws.
 */
package app.productview

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.mvp.MvpView
import com.renlelio.android.family_life.presentation.model.BenefitType
import com.renlelio.android.product_common.models.FilterAndCategory
import com.renlelio.android.ui.model.ar.ColorPickerUiModel
import com.renlelio.android.wishlist.wish_list_details.WishListDetailsView2
import com.renlelio.android.wishlist.wish_lists.WishListView

// One class serves several callbacks; [type] picks which one runs.
class MultiViewAction(private val type: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                val view = p1 as ProductView
                view.showContent()
            }
            1 -> {
                // A null view passes this nullable cast and the onDestroy2 call is skipped.
                val view = p1 as MvpView?
                view?.onDestroy2()
            }
            2 -> {
                p1 as BenefitType?
            }
            3 -> {
                p1 as SemanticsPropertyReceiver
            }
            4 -> {
                val item = p1 as FilterAndCategory
                // Only branch returning something other than Unit; callers that need a value must
                // build the action with 4.
                return item.nVal
            }
            5 -> {
                p1 as String
            }
            6 -> {
                p1 as ColorPickerUiModel
            }
            7 -> {
                val view = p1 as WishListDetailsView2
                view.showEmptyWishList()
            }
            else -> {
                // Every value outside 0 to 7, negatives included, lands here.
                val view = p1 as WishListView
                view.reloadWishLists()
            }
        }
        return Unit
    }
}
