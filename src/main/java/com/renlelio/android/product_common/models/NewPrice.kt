/*
 * Holds a product price in its several forms, was, then1, then2 and now, plus unit of measure,
 * currency and discount amount, all as text. Each of the four prices may arrive either as a plain
 * string or as a from/to object. parse sends the object form to the matching NewPriceRange and the
 * string form to the matching string field.
 */
package com.renlelio.android.product_common.models

import org.json.JSONObject
import java.io.Serializable

class NewPrice : Serializable {

    var was: String = EMPTY
    var then1: String = EMPTY
    var then2: String = EMPTY
    var now: String = EMPTY
    var uom: String = EMPTY
    var currency: String = EMPTY

    var discountAmount : String = "0.00"

    var priceNow: NewPriceRange = NewPriceRange()
    var priceWas: NewPriceRange = NewPriceRange()
    var priceThenOne: NewPriceRange = NewPriceRange()
    var priceThenTwo: NewPriceRange = NewPriceRange()

    fun parse(price: JSONObject) {
        var aux: String
        var jsonAux: JSONObject?

        // each price is either a from/to range object or a plain string
        jsonAux = price.optJSONObject(WAS)
        // When the object form is taken, the plain string field is left untouched. For example,
        // {"was":{"from":"10","to":"20"},"now":"15"} sets priceWas to 10 and 20 and sets now to
        // 15, leaving was and priceNow unchanged.
        if (jsonAux != null) {
            priceWas.parse(jsonAux)

        } else {
            aux = price.optString(WAS)
            was = aux
        }

        jsonAux = price.optJSONObject(THEN1)
        if (jsonAux != null) {
            priceThenOne.parse(jsonAux)

        } else {
            aux = price.optString(THEN1)
            then1 = aux
        }

        jsonAux = price.optJSONObject(THEN2)
        if (jsonAux != null) {
            priceThenTwo.parse(jsonAux)

        } else {
            aux = price.optString(THEN2)
            then2 = aux
        }

        jsonAux = price.optJSONObject(NOW)
        if (jsonAux != null) {
            priceNow.parse(jsonAux)

        } else {
            aux = price.optString(NOW)
            now = aux
        }

        aux = price.optString(UOM)
        uom = aux

        aux = price.optString(CURRENCY)
        currency = aux

        //parse discount amount
        aux = (price.optString(DISCOUNT_AMOUNT))
        // optString gives an empty string when the key is missing, so the "0.00" default lasts
        // only until parse runs.
        discountAmount = aux

    }

    companion object {
        const val serialVersionUID = 1799847858079129340L
        const val WAS = "was"
        const val THEN1 = "then1"
        const val THEN2 = "then2"
        const val NOW = "now"
        const val UOM = "uom"
        const val DISCOUNT_AMOUNT = "discountAmount"
        const val CURRENCY = "currency"
        const val EMPTY = ""
    }
}
