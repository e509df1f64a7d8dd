package com.renlelio.android.plp

/**
 * Holds the wish-list arguments so addToWishList can run later on a PlpView.
 */
class AddToWishListAction(val wishLists: List<Any>, val sku: String, val productId: String, val price: String, val pageType: String) : (PlpView) -> Unit {

    override fun invoke(plpView: PlpView) {
        plpView.addToWishList(wishLists, sku, productId, price, pageType)
    }


}
