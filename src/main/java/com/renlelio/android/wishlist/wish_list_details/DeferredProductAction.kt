/*
 * Holds a product and its stock flag so that invoking it later calls
 * presenter.addProductToWishList with those same values.
 */
package com.renlelio.android.wishlist.wish_list_details

import com.renlelio.android.product_common.models.NewProductDetails

class DeferredProductAction(
    private val presenter: WishListDetailsPresenter,
    private val product: NewProductDetails,
    private val inStock: Boolean
) : () -> Unit {

    override fun invoke() {
        presenter.addProductToWishList(product, inStock)
    }
}
