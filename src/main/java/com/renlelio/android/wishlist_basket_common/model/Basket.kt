/*
 * Holds a basket read from a JSON response body. Subtotal, order id, products and errors can be
 * read publicly but are set only by parse.
 */
package com.renlelio.android.wishlist_basket_common.model

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Represents a customer basket
 */
class Basket {

    var subtotal: Double = 0.0
        private set

    var orderId: String = ""
        private set

    var items: List<BasketProduct> = emptyList()
        private set

    var errors: List<BasketError> = emptyList()
        private set

    /**
     * If the top-level "basket" object is missing, parse returns early and leaves every field,
     * errors included, as it was. Otherwise a missing subtotal becomes NaN through optDouble, and
     * a missing orderId becomes optString's default. Any array entry that is not a JSON object
     * makes its cast throw ClassCastException.
     */
    @Throws(JSONException::class)
    fun parse(body: String) {
        val json = JSONObject(body)
        val basketJO = json.optJSONObject(BASKET) ?: return
        subtotal = basketJO.optDouble(SUBTOTAL)
        orderId = basketJO.optString(ORDER_ID)
        val productsJa: JSONArray? = basketJO.optJSONArray(COMMERCE_ITEMS)
        if (productsJa == null) {
            items = emptyList()
        } else {
            items = mutableListOf<BasketProduct>().apply {
                (0 until productsJa.length()).mapTo(this) {
                    BasketProduct.parse(productsJa.opt(it) as JSONObject)
                }
            }
        }

        // Errors are read from the top level of the response, not from inside "basket", and a
        // missing array resets them to empty.
        val errorsJa = json.optJSONArray(ERRORS)
        if (errorsJa == null) {
            this.errors = emptyList()
        } else {
            this.errors = mutableListOf<BasketError>().apply {
                (0 until errorsJa.length()).mapTo(this) {
                    BasketError().apply {
                        parse(errorsJa.opt(it) as JSONObject)
                    }
                }
            }
        }

    }

    private companion object {

        private const val BASKET = "basket"
        private const val SUBTOTAL = "subtotal"
        private const val ORDER_ID = "orderId"
        private const val COMMERCE_ITEMS = "commerceItems"
        private const val ERRORS = "errors"
    }
}
