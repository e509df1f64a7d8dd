/*
 * Applies one of three actions to its argument, chosen by flag: 0 sets a semantics content
 * description, 1 shows value on a PlpView, and any other flag selects a wish list by value.
 */
package com.renlelio.android.pdp.presentation.component

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import com.renlelio.android.plp.PlpView
import com.renlelio.android.wishlist.wish_lists.WishListView

class ViewActionLambda(
    val value: String,
    val flag: Int
) : (Any?) -> Unit{
    override fun invoke(p1: Any?){
        when (flag) {
            0 -> {
                // Each branch casts the argument unchecked, so an argument whose type does not
                // match the flag, or null, fails here at runtime.
                val semanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
                semanticsPropertyReceiver.contentDescription = value
            }
            1 -> {
                val plpView = p1 as PlpView
                plpView.showText(this.value)
            }
            else -> {
                val wishListView = p1 as WishListView
                wishListView.selectWishList(this.value)
            }
        }
    }
}
