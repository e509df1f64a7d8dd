/*
 * Deferred view command that casts its target to WishListDetailsView2 and passes the stored
 * enabled and visible flags to setButtonsEnabled.
 */
package com.renlelio.android.wishlist.wish_list_details

class SetViewEnabledAction(
    private val enabled: Boolean,
    private val visible: Boolean
) : (Any) -> Unit {

    override fun invoke(view: Any) {
        (view as WishListDetailsView2).setButtonsEnabled(enabled, visible)
    }
}
