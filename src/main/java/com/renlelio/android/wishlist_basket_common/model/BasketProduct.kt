/*
 * Maps one basket entry from a JSON object onto an immutable BasketProduct. The companion's parse
 * reads each scalar field with org.json's opt getters, so an absent key falls back to a default
 * instead of throwing. It hands nested arrays to other code: child items go to
 * ChildBasketProduct.parse, optional services to BasketOptionalService, and the name/value
 * information list to parseInformation. The result is built positionally, so the argument order in
 * the constructor call must follow the property order.
 */
package com.renlelio.android.wishlist_basket_common.model

import org.json.JSONObject

public data class BasketProduct(
    val id: String = "",
    val name: String = "",
    val productId: String = "",
    val skuId: String = "",
    val productCode: String = "",
    val size: String = "",
    val color: String = "",
    val quantity: Int = 0,
    val quantityLimit: Int = 0,
    val stockLevel: Int = 0,
    val price: Double = 0.0,
    val imageUrl: String = "",
    val availabilityStatus: String = "",
    val message: String = "",
    val childItems: List<ChildBasketProduct> = emptyList(),
    val type: String = "",
    val uom: String = "",
    val information: Map<String, String> = emptyMap(),
    val optionalServices: List<BasketOptionalService> = emptyList()
) {
    /**
     * These are the JSON key names that parse reads, and NAME serves both as the product name and
     * as the key of each information entry.
     */
    companion object {
        private const val ID = "id"
        private const val NAME = "name"
        private const val PRODUCT_ID = "productId"
        private const val SKU_ID = "skuId"
        private const val PRODUCT_CODE = "productCode"
        private const val SIZE = "size"
        private const val COLOR = "color"
        private const val QUANTITY = "quantity"
        private const val QUANTITY_LIMIT = "quantityLimit"
        private const val STOCK_LEVEL = "stockLevel"
        private const val PRICE = "price"
        private const val IMAGE_URL = "imageUrl"
        private const val AVAILABILITY_STATUS = "availabilityStatus"
        private const val MESSAGE = "message"
        private const val CHILD_ITEMS = "childItems"
        private const val TYPE = "type"
        private const val UOM = "uom"
        private const val INFORMATION = "information"
        private const val VALUE = "value"
        private const val OPTIONAL_SERVICES = "optionalServices"

        /**
         * Turns the information array of name/value objects into a map, or returns an empty map
         * when the array is absent. Entries are put in array order, so a repeated name keeps its
         * last value: [{name:a,value:1},{name:a,value:2}] gives {a=2}.
         */
        private fun parseInformation(obj: JSONObject): Map<String, String> {
            val jsonArray = obj.optJSONArray(INFORMATION)
                ?: return emptyMap()

            return mutableMapOf<String, String>()
                .apply {
                    for (i in 0 until jsonArray.length()) {
                        val item = jsonArray.optJSONObject(i)
                        // A slot that is not an object still adds an entry, because the safe call
                        // gives null and orEmpty turns both its key and its value into empty
                        // strings.
                        val key = item?.optString(NAME).orEmpty()
                        val value = item?.optString(VALUE).orEmpty()
                        put(key, value)
                    }
                }
        }

        fun parse(jo: JSONObject): BasketProduct {
            val id = jo.optString(ID)
            val name = jo.optString(NAME)
            val productId = jo.optString(PRODUCT_ID)
            val skuId = jo.optString(SKU_ID)
            val productCode = jo.optString(PRODUCT_CODE)
            val size = jo.optString(SIZE)
            val color = jo.optString(COLOR)
            val quantity = jo.optInt(QUANTITY)
            val quantityLimit = jo.optInt(QUANTITY_LIMIT)
            val stockLevel = jo.optInt(STOCK_LEVEL)
            // optDouble yields NaN, not the constructor default of 0.0, when price is absent or
            // not numeric.
            val price = jo.optDouble(PRICE)
            val imageUrl = jo.optString(IMAGE_URL)
            val availabilityStatus = jo.optString(AVAILABILITY_STATUS)
            val message = jo.optString(MESSAGE)
            val type = jo.optString(TYPE)
            val uom = jo.optString(UOM)
            val childItemsJsonArray = jo.optJSONArray(CHILD_ITEMS)
            // An absent childItems gives an empty list. Each present element is cast to
            // JSONObject, so an element that is not an object makes the cast throw and stops the
            // whole parse.
            val childItems: List<ChildBasketProduct> = if (childItemsJsonArray == null) {
                emptyList()
            } else {
                (0 until childItemsJsonArray.length()).map { index -> ChildBasketProduct.parse(childItemsJsonArray.opt(index) as JSONObject) }
            }

            val information = parseInformation(jo)
            val optionalServicesJsonArray = jo.optJSONArray(OPTIONAL_SERVICES)
            val optionalServices: List<BasketOptionalService> = if (optionalServicesJsonArray == null) {
                emptyList()
            } else {
                (0 until optionalServicesJsonArray.length()).map { index ->
                    BasketOptionalService().apply { parse(optionalServicesJsonArray.opt(index) as JSONObject) }
                }
            }
            return BasketProduct(
                id,
                name,
                productId,
                skuId,
                productCode,
                size,
                color,
                quantity,
                quantityLimit,
                stockLevel,
                price,
                imageUrl,
                availabilityStatus,
                message,
                childItems,
                type,
                uom,
                information,
                optionalServices
            )
        }
    }
}
