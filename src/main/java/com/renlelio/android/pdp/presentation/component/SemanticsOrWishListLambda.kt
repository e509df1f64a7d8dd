/*
 * The index chosen at construction picks the action: 0 sets the receiver's content description to
 * the empty string, and any other index makes the WishListView reload its lists.
 */
package com.renlelio.android.pdp.presentation.component

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import com.renlelio.android.wishlist.wish_lists.WishListView

class SemanticsOrWishListLambda(private val index:Int):(Any?)-> Unit{
    override fun invoke(p1: Any?) {
        when(index){
            0 ->(p1 as SemanticsPropertyReceiver).contentDescription = ""
            else ->(p1 as WishListView).reloadWishLists()
        }
    }
}
