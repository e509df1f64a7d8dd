/*
 * Calls refreshList on a WishListView with the flag captured at construction.
 */
package app.navigation.args

import com.renlelio.android.wishlist.wish_lists.WishListView

class SetRefreshAction : Function1<WishListView, Unit> {
    constructor(arg1: Boolean) {
        this.refreshing = arg1
    }
    val refreshing: Boolean
    override fun invoke(view: WishListView) {
        view.refreshList(refreshing)
    }
}
