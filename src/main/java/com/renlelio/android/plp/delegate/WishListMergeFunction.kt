package com.renlelio.android.plp.delegate

import io.reactivex.rxjava3.functions.BiFunction
import app.banner4.AddToWishlistAction
import app.banner4.PlpWishListActionPresenter

import com.renlelio.android.wishlist_basket_common.data.response.WishListResponse

import wishlist.action.WishListActionPresenter

class WishListMergeFunction(val actionItemsAdd: List<Any>, val actionItemsRemove: List<Any>, val owner: PlpWishListActionPresenter, val localActionModel: WishListActionPresenter.ActionModel) : BiFunction<Any, Any, () -> Unit> {

    /**
     * t1 is never read. t2 is read only on the add path, where it must be a WishListResponse.
     */
    override fun apply(t1: Any, t2: Any): () -> Unit {
        // Adds take priority over removals. Removals alone rebuild the row's wish-list state and log
        // the overlay click. With both lists empty, only the progress indicator is hidden.
        return if (actionItemsAdd.isEmpty() && actionItemsRemove.isNotEmpty()) {
            {
                // View state is reset before the item at this position is updated.
                owner.viewState.reset()
                // A missing product counts as not being in any wish list
                val productRef = localActionModel.product?.let {
                    owner.wishListUtils.containsProduct(owner.wishListRepository.wishLists, it, true)
                } ?: false
                owner.viewState.updateWishListState(localActionModel.position, 1, productRef)
                owner.wlTracker.trackOverlayClick(
                    localActionModel.id,
                    "plp page overlay",
                    localActionModel.size,
                    localActionModel.defaultSku
                )
            }
        } else if (actionItemsAdd.isNotEmpty()) AddToWishlistAction(owner, t2 as WishListResponse, actionItemsAdd, localActionModel)
        else HideProgressFunction(owner.viewState)
    }

}
