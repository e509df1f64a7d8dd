/*
 * Mutable basket state held in memory. The three properties declared in the body are outside the
 * constructor, so the data class's equals, hashCode, copy and toString ignore them.
 */
package com.renlelio.android.wishlist_basket_common.model

import com.renlelio.android.product_common.models.TagMessage

data class BasketCache(
        var subtotal: Double = 0.0,
        var orderId: String = "",
        var items: List<BasketProduct> = emptyList(),
        var itemsQuantity : Int = 0,
        var productsTags: Map<String, TagMessage> = emptyMap(),
        var errors: List<BasketError> = emptyList()
) {
    var removedItemsQuantity = 0
    var tempBasket: BasketCache? = null
    var itemsWithNewQuantity: MutableMap<String, Int> = mutableMapOf()
}
