/*
 * Configures a view according to kind. Kind 0 casts the view to JLButton and sets verticalPadding
 * as its top and bottom padding, keeping the left and right padding. Any other kind casts the view
 * to WishListDetailsView2 and passes verticalPadding to setTitleRes.
 */
package com.renlelio.android.basket.presentation.state

import com.renlelio.android.ui.views.joyfully_bold.JLButton
import com.renlelio.android.wishlist.wish_list_details.WishListDetailsView2

class PaddingOrWishlistUpdater(val verticalPadding: Int, val kind: Int) : Function1<Any, Unit> {
    override fun invoke(view: Any) {
        when (kind) {
            0 -> (view as JLButton).setPadding(
                view.getPaddingLeft(),
                verticalPadding,
                view.getPaddingRight(),
                verticalPadding,
            )
            else -> (view as WishListDetailsView2).setTitleRes(verticalPadding)
        }
    }
}
