/*
 * Models one wish list as a selectable row: its id, name, quantity and State, plus a fixed view
 * type string and an adapter id taken from wlId.
 */
package com.renlelio.android.wishlist_basket_common.model

import java.io.Serializable
import app.ui.stub.ViewTypes

class WLSelectionItem(
        var wlId: String,
        var wlName: String,
        var wlQuantity: Int,
        var state: State
) : ViewTypes(false), Serializable {

    /**
     * Starts equal to state, so the two differ only after newState is reassigned.
     */
    var newState: State = state

    override val type: String = "WISH_LIST_CHECK_BOX_DELEGATE"

    // Fixed to the id the item was created with
    override val adapterItemId: String = wlId

    enum class State {
        CONTAINS,
        CAN_BE_ADDED,
        NO_LISTS,
        NO_LISTS_CONTAINS
    }

    companion object {
        private const val serialVersionUID = 1180140391150875521L
    }
}
