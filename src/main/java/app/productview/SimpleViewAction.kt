/*
 * Callback whose integer picks a receiver: 0 refreshes a ProductView, 1 only checks for
 * BasketProduct2, 2 returns a FilterAndCategory's nVal, anything else shows a WishListDetailsView2
 * empty state.
 */
package app.productview

import app.promo.model.BasketProduct2
import com.renlelio.android.product_common.models.FilterAndCategory
import com.renlelio.android.wishlist.wish_list_details.WishListDetailsView2

// One class serves several callbacks; [type] picks which one runs.
class SimpleViewAction(private val type: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                val view = p1 as ProductView
                view.refresh()
            }
            1 -> {
                // Returns Unit after the cast; a non-BasketProduct2 or null argument throws.
                p1 as BasketProduct2
            }
            2 -> {
                val item = p1 as FilterAndCategory
                return item.nVal
            }
            else -> {
                val view = p1 as WishListDetailsView2
                view.showEmptyState()
            }
        }
        return Unit
    }
}
