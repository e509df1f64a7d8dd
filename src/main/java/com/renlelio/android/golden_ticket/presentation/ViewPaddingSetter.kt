/*
 * Applies one padding value to a view chosen by kind: a JLButton for 0 and 1, a WishListView for
 * any other value.
 */
package com.renlelio.android.golden_ticket.presentation

import com.renlelio.android.ui.views.joyfully_bold.JLButton
import com.renlelio.android.wishlist.wish_lists.WishListView

class ViewPaddingSetter(val padding: Int, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                val view = obj as JLButton
                // Only top and bottom change; with padding 16 the button keeps its side padding
                // and gets 16 above and below.
                view.setPadding(view.paddingLeft, padding, view.paddingRight, padding)
            }
            1 -> {
                val view = obj as JLButton
                view.setPadding(view.paddingLeft, padding, view.paddingRight, padding)
            }
            else -> {
                val view = obj as WishListView
                view.setContentPadding(padding)
            }
        }
    }
}
