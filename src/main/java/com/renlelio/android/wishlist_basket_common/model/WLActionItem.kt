package com.renlelio.android.wishlist_basket_common.model

import java.io.Serializable

/**
 * Entity for adding/removing items to Wish Lists
 */
class WLActionItem @JvmOverloads constructor(
        var wlId: String,
        var skuId: String,
        var productId: String,
        var action: Action,
        val price: String = "",
        val pageType: String = ""
) : Serializable {

    /**
     * Enum item for knowing the action type.
     */
    enum class Action {
        //To add a product to an existing list
        ADD,
        //To remove a product from a list
        REMOVE,
        //To create a new list and add the product to the newly created list
        CREATE_AND_ADD
    }

    companion object {
        /**
         * Fixed so serialized instances stay readable across compatible class changes; same value
         * as WLSelectionItem's.
         */
        private const val serialVersionUID = 1180140391150875521L
    }
}
