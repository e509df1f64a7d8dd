/*
 * Any index other than 0 or 1 falls through to the wish list snackbar, and the argument's runtime
 * type must match its branch or the cast throws.
 */
package com.renlelio.android.pdp.presentation.component

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag
import com.renlelio.android.wishlist.wish_list_details.WishListDetailsView2
import app.saveforlater.actions.SaveForLaterView

/**
 * Hands the captured string to a semantics receiver or to a view, depending on the index.
 */

class ComponentActionLambda(private val strInterpolated:String,private val index:Int) : (Any) ->Unit{
    override fun invoke(p1: Any) {
        when(index){
            0-> {
                (p1 as SemanticsPropertyReceiver).contentDescription = strInterpolated
                // p1 is smart-cast by the line above, and this tag is the same one
                // showReturnPolicy puts on its checkbox.
                p1.testTag = "checkBoxFBLReturnPolicy"
            }

            1->(p1 as SaveForLaterView).showProductImage(strInterpolated)
            else->(p1 as WishListDetailsView2). showSnackbar(strInterpolated)
        }
    }
}
