/*
 * Represents one checkbox row in the wishlist picker, keeping the state the row opened with beside
 * its current state so edits are found by comparing the two.
 */
package com.renlelio.android.wishlist_basket_common.domain.model

import app.ui.stub.ViewTypes

class WLSelectionItem(val wlId: String, val wlName: String, var selectedCount: Int, val originalState: State) :
    ViewTypes(isFullScreenSize = false) {
    override val type: String = "WISH_LIST_CHECK_BOX_DELEGATE"

    override val adapterItemId: String = wlId

    enum class State {
        CONTAINS, CAN_BE_ADDED, NO_LISTS, NO_LISTS_CONTAINS
    }

    var state = originalState
}
