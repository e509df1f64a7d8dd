/*
 * Handles the confirm button by turning each row whose state differs from its original state into
 * a WLActionItem, then sending the whole list back as the navigation result under the key
 * nav_dialog_result.
 */
package com.renlelio.android.wishlist_basket_common.presentation.wl_alert

import android.content.DialogInterface
import com.renlelio.android.wishlist_basket_common.domain.model.WLActionItem
import com.renlelio.android.wishlist_basket_common.domain.model.WLSelectionItem

class ConfirmClickListener(private val fragment: WLsDialogFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val actionItems = mutableListOf<WLActionItem>()

        fragment.selectionItems.forEach { selectionItem ->
            if (selectionItem.state != selectionItem.originalState) {
                // Rows only toggle between paired states, so a changed CONTAINS row started
                // unchecked and becomes ADD, a changed CAN_BE_ADDED row started checked and
                // becomes REMOVE, and NO_LISTS_CONTAINS becomes CREATE_AND_ADD. A NO_LISTS row can
                // only match its original state, so it never reaches this branch.
                when {
                    selectionItem.state == WLSelectionItem.State.CONTAINS -> {
                        actionItems.add(WLActionItem(selectionItem.wlId, fragment.skuId, fragment.productId, WLActionItem.Action.ADD, fragment.productPrice, fragment.pageType))
                    }
                    selectionItem.state == WLSelectionItem.State.CAN_BE_ADDED -> {
                        actionItems.add(WLActionItem(selectionItem.wlId, fragment.skuId, fragment.productId, WLActionItem.Action.REMOVE, fragment.productPrice, fragment.pageType))
                    }
                    selectionItem.state == WLSelectionItem.State.NO_LISTS_CONTAINS -> {
                        actionItems.add(WLActionItem(selectionItem.wlId, fragment.skuId, fragment.productId, WLActionItem.Action.CREATE_AND_ADD, fragment.productPrice, fragment.pageType))
                    }
                }
            }
        }

        fragment.setNavigationResult(actionItems, "nav_dialog_result")
    }
}
