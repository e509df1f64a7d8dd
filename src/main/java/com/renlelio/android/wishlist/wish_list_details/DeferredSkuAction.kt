/*
 * Zero-argument function that holds a quantity, SKU and optional ASAF properties, and forwards
 * them unchanged to presenter.addItemToWishList when invoked.
 */
package com.renlelio.android.wishlist.wish_list_details

import com.renlelio.android.core.models.ASAFProperties

class DeferredSkuAction(
    private val presenter: WishListDetailsPresenter,
    private val quantity: Int,
    private val sku: String,
    private val asafProperties: ASAFProperties?,
) : () -> Unit {

    override fun invoke() {
        presenter.addItemToWishList(quantity, sku, asafProperties)
    }
}
