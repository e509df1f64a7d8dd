/*
 * Immutable basket child-product record that the companion builds from a JSONObject, using lenient
 * reads so that missing keys do not throw.
 */
package com.renlelio.android.core.models.basket

import org.json.JSONObject

/**
 * Data model for child products in basket.
 */
data class ChildBasketProduct(
    val id: String = "",
    val name: String = "",
    val skuId: String = "",
    val quantity: Int = 0,
    val price: Double = 0.0
) {

    companion object {
        private const val ID = "id"
        private const val NAME = "name"
        private const val SKU_ID = "skuId"
        private const val QUANTITY = "quantity"
        private const val PRICE = "price"

        /**
         * Parses [ChildBasketProduct] from [JSONObject]
         */
        fun parse(jo: JSONObject): ChildBasketProduct {
            // An absent id, name or skuId becomes an empty string and an absent quantity becomes
            // 0, matching the constructor defaults, but optDouble returns NaN for an absent price
            // instead of 0.0.
            return ChildBasketProduct(
                id = jo.optString(ID),
                name = jo.optString(NAME),
                skuId = jo.optString(SKU_ID),
                quantity = jo.optInt(QUANTITY),
                price = jo.optDouble(PRICE)
            )
        }
    }
}
