/*
 * Deferred view command that casts its target to WishListDetailsView2 and calls showAddToBasket
 * with the stored quantity, SKU, maxQuantity and optional ASAF properties, in that order.
 */
package com.renlelio.android.wishlist.wish_list_details

import com.renlelio.android.core.models.ASAFProperties

class ShowSkuDetailsAction(
    private val quantity: Int,
    private val sku: String,
    private val maxQuantity: Int,
    private val asafProperties: ASAFProperties?,
) : Function1<Any, Unit> {

    override fun invoke(view: Any) {
        (view as WishListDetailsView2).showAddToBasket(quantity, sku, maxQuantity, asafProperties)
    }
}
