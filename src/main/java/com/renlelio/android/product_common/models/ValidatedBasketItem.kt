/*
 * Reads one basket item from a JSONObject into mutable fields. The string fields come straight
 * from optString, while availability and price are parsed into fresh nested objects only when
 * their keys hold objects.
 */
package com.renlelio.android.product_common.models

import org.json.JSONObject

class ValidatedBasketItem {
    companion object {
        private const val SKU_ID = "id"

        private const val SKU_TITLE = "skuTitle"

        private const val COLOR = "color"

        private const val SIZE = "size"

        private const val AVAILABILITY = "availability"

        private const val PRICE = "price"
    }

    var skuId = ""

    var skuTitle: String? = ""

    var color: String? = ""

    var size: String? = ""

    var availability: NewAvailability? = NewAvailability()

    var price: Price? = Price()

    fun parse(item: JSONObject) {
        // For missing keys, optString returns an empty string rather than null.
        skuId = item.optString(SKU_ID)
        skuTitle = item.optString(SKU_TITLE)
        color = item.optString(COLOR)
        size = item.optString(SIZE)

        // If the key is absent or not an object, the current availability is kept, which is the
        // default NewAvailability unless an earlier parse replaced it.
        var jsonObject: JSONObject? = item.optJSONObject(AVAILABILITY)
        if (jsonObject != null) {
            val newAvailability = NewAvailability()
            newAvailability.parse(jsonObject)
            availability = newAvailability
        }

        jsonObject = item.optJSONObject(PRICE)
        if (jsonObject != null) {
            val p = Price()
            p.parse(jsonObject)
            price = p
        }
    }
}
