/*
 * Calls showLoading on a WishListView with the flag captured at construction.
 */
package app.navigation.args

import com.renlelio.android.wishlist.wish_lists.WishListView

class SetLoadingAction : Function1<WishListView, Unit> {
    constructor(arg1: Boolean) {
        this.isLoading = arg1
    }
    val isLoading: Boolean
    override fun invoke(view: WishListView) {
        view.showLoading(isLoading)
    }
}
