package com.renlelio.android.plp.delegate

import functions.PairFunction
import app.checkout.ui.DispatchLambda
import app.banner4.AddToWishlistAction
import app.banner4.PlpWishListActionPresenter as WlPlpDelegate

import com.renlelio.android.wishlist_basket_common.data.response.WishListResponse

import wishlistaction.WishListActionPresenter

class WishListMergeFunction(val actionItemsAdd: ArrayList<Any>, val actionItemsRemove: ArrayList<Any>, val owner: WlPlpDelegate, val localActionModel: WishListActionPresenter.ActionModel) : PairFunction {

    /**
     * t1 is never read. t2 is read only on the add path, where it must be a WishListResponse.
     */
    override fun apply(t1: Any, t2: Any): Any {
        // Adds take priority over removals. Removals alone produce DispatchLambda. With both lists
        // empty, only the progress indicator is hidden.
        return if (actionItemsAdd.isEmpty() && actionItemsRemove.isNotEmpty()) DispatchLambda(3, owner, localActionModel)
        else if (actionItemsAdd.isNotEmpty()) AddToWishlistAction(owner, t2 as WishListResponse, actionItemsAdd, localActionModel)
        else HideProgressFunction(owner.getView())
    }

}
