/*
 * Maps a child basket entry's JSON object onto ChildBasketProduct, the nested item that
 * BasketProduct.parse builds for each element of childItems.
 */
package com.renlelio.android.wishlist_basket_common.model

import org.json.JSONObject

public data class ChildBasketProduct(
    val id: String = "",
    val name: String = "",
    val skuId: String = "",
    val quantity: Int = 0,
    val price: Double = 0.0
){
    companion object {
        private const val ID = "id"
        private const val NAME = "name"
        private const val SKU_ID = "skuId"
        private const val QUANTITY = "quantity"
        private const val PRICE = "price"

        fun parse(jo: JSONObject) : ChildBasketProduct {
            val id = jo.optString(ID)
            val name = jo.optString(NAME)
            val skuId = jo.optString(SKU_ID)
            val quantity = jo.optInt(QUANTITY)
            // Absent string and int keys fall back to empty and 0, but a missing price becomes NaN
            // from optDouble rather than 0.0.
            val price = jo.optDouble(PRICE)
            return ChildBasketProduct(id, name, skuId, quantity, price)
        }
    }
}
