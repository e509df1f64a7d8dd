/*
 * Runs one of several fixed actions on its argument, picked by kind. For example, kind 3 with
 * categoryName Shoes and filterName Red returns "Shoes:Red".
 */
package account.menu.delegate

import app.productview.ProductView
import app.saveforlater.actions.SaveForLaterView
import com.renlelio.android.product_common.models.FilterAndCategory
import com.renlelio.android.wishlist.wish_list_details.WishListDetailsView2

class SimpleAction(val kind: Int): (Any)->Any {
    override fun invoke(p1: Any): Any {
        // Kinds 0, 2 and 5 do nothing and return Unit. Any kind outside 0 to 5 takes the wish-list
        // branch, and a wrongly typed argument throws ClassCastException.
        return when (kind) {
            0 -> Unit
            1 -> (p1 as ProductView).dismiss()
            2 -> Unit
            3 -> {
                val fc = (p1 as FilterAndCategory)
                "${fc.categoryName}:${fc.filterName}"
            }
            4 -> (p1 as SaveForLaterView).showEmptyState()
            5 -> Unit
            else -> (p1 as WishListDetailsView2).hideProductDetails()
        }
    }
}
