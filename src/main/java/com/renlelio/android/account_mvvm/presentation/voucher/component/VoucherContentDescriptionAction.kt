/*
 * Applies one stored text to a receiver chosen by a fixed case index. Cases 0 and 2 set the
 * semantics content description, case 1 opens the text as a PLP content path, and any other index
 * shows it as a wish-list message.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.component

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import com.renlelio.android.plp.PlpView
import com.renlelio.android.wishlist.wish_lists.WishListView

class VoucherContentDescriptionAction(private val contentText: String, private val caseIndex: Int) : (Any?) -> Any {
    /**
     * Returns Unit. A receiver of the wrong type for the index throws ClassCastException.
     */
    override fun invoke(context: Any?) {when(caseIndex){
        0->(context as SemanticsPropertyReceiver).contentDescription = contentText
        1->(context as PlpView).openContentPath(contentText)
        2->(context as SemanticsPropertyReceiver).contentDescription = contentText
        else->(context as WishListView).showMessage(contentText)
    }
    }
}
