/*
 * Toggles loading by kind: 0 sets PlpView refreshing, and any other kind shows WishListView
 * loading. A view of the wrong type makes the cast throw.
 */
package com.renlelio.android.plp

import com.renlelio.android.wishlist.wish_lists.WishListView

class SetLoadingAction2(val kind: Int, val loading:Boolean) : (Any) -> Unit {

    override fun invoke(view: Any) {
        when(kind) {
            0 -> (view as PlpView).setRefreshing(loading)
            else -> (view as WishListView).showLoading(loading)
        }
    }

}
