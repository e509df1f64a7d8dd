/*
 * Models one basket line item and builds it from a JSON object. The companion's parse reads each
 * key with org.json opt accessors, so absent keys yield empty strings, zero or NaN instead of
 * throwing. Nested child items and optional services are handed to their own parsers, and
 * parseInformation flattens the information array into a map.
 */
package com.renlelio.android.core.models.basket

import org.json.JSONArray
import org.json.JSONObject

/**
 * Every field has a default, so BasketProduct() gives a blank item with empty strings, zero counts
 * and empty collections.
 */
data class BasketProduct(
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
    val originalPrice: Double = 0.0,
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
     * The constants are the JSON keys parse reads; NAME is read both on the item and on each
     * information entry.
     */
    companion object {
        private const val ID = "id"
        private const val NAME = "name"
        private const val TYPE = "type"
        private const val PRODUCT_ID = "productId"
        private const val PRODUCT_CODE = "productCode"
        private const val SKU_ID = "skuId"
        private const val SIZE = "size"
        private const val COLOR = "color"
        private const val IMAGE_URL = "imageUrl"
        private const val INFORMATION = "information"
        private const val VALUE = "value"
        private const val UOM = "uom"
        private const val QUANTITY = "quantity"
        private const val QUANTITY_LIMIT = "quantityLimit"
        private const val STOCK_LEVEL = "stockLevel"
        private const val AVAILABILITY_STATUS = "availabilityStatus"
        private const val PRICE = "price"
        private const val ORIGINAL_PRICE = "originalPrice"
        private const val MESSAGE = "message"
        private const val CHILD_ITEMS = "childItems"
        private const val OPTIONAL_SERVICES = "optionalServices"

        // Builds a name -> value map from the "information" array; missing entries become empty strings.
        private fun parseInformation(jo: JSONObject): Map<String, String> {
            // If the key is absent or does not hold an array, the map is empty.
            val infoArray: JSONArray = jo.optJSONArray(INFORMATION) ?: return emptyMap()
            val map = mutableMapOf<String, String>()
            for (i in 0 until infoArray.length()) {
                val jsonObject = infoArray.optJSONObject(i)
                val key = jsonObject?.optString(NAME) ?: ""
                val value = jsonObject?.optString(VALUE) ?: ""
                // A later entry with the same name overwrites an earlier one; entries named "w"
                // with values "1" then "2" leave "2".
                map[key] = value
            }
            return map
        }

        /**
         * Every element of childItems and optionalServices must be a JSON object, since the cast
         * fails otherwise.
         */
        fun parse(jo: JSONObject): BasketProduct {
            // Arguments are positional in declaration order, so this list must track the
            // constructor; a missing originalPrice reads as NaN and is replaced by 0.0.
            return BasketProduct(
                jo.optString(ID),
                jo.optString(NAME),
                jo.optString(PRODUCT_ID),
                jo.optString(SKU_ID),
                jo.optString(PRODUCT_CODE),
                jo.optString(SIZE),
                jo.optString(COLOR),
                jo.optInt(QUANTITY),
                jo.optInt(QUANTITY_LIMIT),
                jo.optInt(STOCK_LEVEL),
                jo.optDouble(PRICE),
                if (!jo.optDouble(ORIGINAL_PRICE).isNaN()) jo.optDouble(ORIGINAL_PRICE) else 0.0,
                jo.optString(IMAGE_URL),
                jo.optString(AVAILABILITY_STATUS),
                jo.optString(MESSAGE),
                jo.optJSONArray(CHILD_ITEMS)?.let { array ->
                    (0 until array.length()).map { ChildBasketProduct.parse(array.opt(it) as JSONObject) }
                } ?: emptyList(),
                jo.optString(TYPE),
                jo.optString(UOM),
                information = parseInformation(jo),
                jo.optJSONArray(OPTIONAL_SERVICES)?.let { array ->
                    (0 until array.length()).map {
                        // apply returns the service itself, so it is built empty, filled by its
                        // parse, and parse's return value is dropped.
                        BasketOptionalService().apply {
                            parse(array.opt(it) as JSONObject)
                        }
                    }
                } ?: emptyList()

            )
        }
    }
}
