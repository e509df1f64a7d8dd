/*
 * Defers a wish-list picker: invoking it with a PlpView forwards the stored lists, identifiers,
 * price and page type unchanged.
 */
package com.renlelio.android.plp

import com.renlelio.android.core.models.wishlist.WishList

class AddToWishListAction(val wishLists: List<WishList>, val sku: String, val productId: String, val price: String, val pageType: String) : (PlpView) -> Unit {

    override fun invoke(plpView: PlpView) {
        plpView.showWishListSelection(wishLists, sku, productId, price, pageType)
    }


}
