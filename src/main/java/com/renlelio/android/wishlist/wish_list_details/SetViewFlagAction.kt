/*
 * Deferred view command that casts its target to WishListDetailsView2 and calls setRefreshing with
 * the stored flag.
 */
package com.renlelio.android.wishlist.wish_list_details

class SetViewFlagAction(
    private val enabled: Boolean
) : (Any) -> Unit {

    override fun invoke(view: Any) {
        (view as WishListDetailsView2).setRefreshing(enabled)
    }
}
