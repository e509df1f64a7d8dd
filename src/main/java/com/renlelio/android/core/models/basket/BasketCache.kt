/*
 * Holds mutable basket state, with every constructor field defaulting to an empty or zero value,
 * and turns a string-keyed quantity map into a quantity-change request.
 */
package com.renlelio.android.core.models.basket

import com.renlelio.android.core.models.product.CalraTorMessage
import com.renlelio.android.core.network.body.ChangeQuantityRequest
import com.renlelio.android.core.network.body.ChangeQuantityRequestBody

/**
 * Cached basket contents and state.
 */
data class BasketCache(
    var subtotal: Double = 0.0,
    var orderId: String = "",
    var items: List<BasketProduct> = listOf(),
    var itemsQuantity: Int = 0,
    var productsTags: Map<String, CalraTorMessage> = emptyMap(),
    var errors: List<BasketError> = listOf(),
    var deliveryQualifications: DeliveryQualifications = DeliveryQualifications(),
    var tradeIn: List<CurrentQuote>? = null
) {
    var removedItemsQuantity: Int = 0
    var tempBasket: BasketCache? = null
    /**
     * A linked map keeps insertion order, so requests built from it list entries in the order they
     * were added.
     */
    var itemsWithNewQuantity: MutableMap<String, Int> = linkedMapOf()
}

/**
 * Builds one request body per map entry, in iteration order; an empty map gives a request with an
 * empty list.
 */
fun Map<String, Int>.toChangeQuantityRequest(): ChangeQuantityRequest =
        ChangeQuantityRequest(map { ChangeQuantityRequestBody(it.key, it.value) })
