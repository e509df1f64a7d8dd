/*
 * Sets the unauthorised view's visibility on a WishListView to the flag given at construction.
 */
package app.navigation.args

import com.renlelio.android.wishlist.wish_lists.WishListView

class SetErrorAction : Function1<WishListView, Unit> {
    constructor(arg1: Boolean) {
        this.error = arg1
    }
    val error: Boolean
    override fun invoke(view: WishListView) {
        view.setUnauthorisedVisible(error)
    }
}
