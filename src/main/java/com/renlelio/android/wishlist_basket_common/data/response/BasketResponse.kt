/*
 * Parses basket API responses into basket and tradeInQuotes. parseError turns the server's errors
 * array into a typed exception before falling back to the base handling. parseSuccess copies
 * fields from the nested basket object and then, separately, reads the trade-in quotes with Gson.
 * Non-null input that is not valid JSON makes both methods throw JSONException. Values a response
 * leaves out keep the defaults set at construction.
 */
package com.renlelio.android.wishlist_basket_common.data.response

import app.account2.ErrorResponse
import app.basket.model.Basket
import app.response.ResponseParser
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renlelio.android.core.models.basket.BasketError
import com.renlelio.android.core.models.basket.BasketProduct
import com.renlelio.android.core.models.basket.CurrentQuote
import com.renlelio.android.core.models.basket.DeliveryQualifications
import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

public class BasketResponse : ResponseParser() {
    /**
     * The preset empty order id, empty lists and fresh qualifications remain when the input is
     * null or has no basket object.
     */
    val basket = Basket().apply {
        orderId = ""
        commerceItems = emptyList()
        errors = emptyList()
        deliveryQualifications = DeliveryQualifications()
    }

    @Throws(JSONException::class)
    override fun parseError(errorInput: String?, statusCode: Int) {
        errorInput?.let {
            val json = JSONObject(it)
            // A missing errors array gives an empty list, so nothing is thrown. Each element is
            // cast to JSONObject, so an entry that is not an object throws ClassCastException.
            val errors = json.optJSONArray("errors")
                    ?.let { array ->
                        (0 until array.length()).map { index ->
                            BasketError().apply { parse(array.opt(index) as JSONObject) }
                        }
                    }
                    ?: emptyList()
            // Only the first reported error decides which exception is thrown
            errors.forEach { error ->
                when (error.code) {
                    "OUT_OF_STOCK_ONLINE" -> throw BasketOutOfStockError(error.message)
                    "MAX_PURCHASE_QUANTITY_EXCEEDED_ERROR" -> throw BasketMaxItemsQuantityError(error.message)
                    "STOCK_EXCEEDED_ERROR" -> throw BasketMaxItemsQuantityError(error.message)
                    else -> throw BasketUnavailableError(ErrorResponse())
                }
            }
        }
        // Reached only when the body is null or the errors array is empty or absent.
        super.parseError(errorInput, statusCode)
    }

    @Throws(JSONException::class)
    override fun parseSuccess(input: String?) {
        input ?: return
        var json = JSONObject(input)
        json.optJSONObject("basket")?.let {
            // When the key is missing, optDouble yields NaN and optString yields an empty string.
            basket.subtotal = it.optDouble("subtotal")
            basket.orderId = it.optString("orderId")
            basket.commerceItems = it.optJSONArray("commerceItems")
                    ?.let { array ->
                        (0 until array.length()).map { index ->
                            BasketProduct.parse(array.opt(index) as JSONObject)
                        }
                    }
                    ?: emptyList()
            // Errors and deliveryQualifications come from the top-level object, not from basket,
            // yet they are read only when a basket object is present.
            basket.errors = json.optJSONArray("errors")
                    ?.let { array ->
                        (0 until array.length()).map { index ->
                            BasketError().apply { parse(array.opt(index) as JSONObject) }
                        }
                    }
                    ?: emptyList()
            val jsonDeliveryQual = json.optJSONObject("deliveryQualifications")
            jsonDeliveryQual?.let {
                var deliveryQualifications = DeliveryQualifications()
                deliveryQualifications.parse(it)
                basket.deliveryQualifications = deliveryQualifications
            }
        }

        // Trade-in quotes come from a fresh parse of the whole input, whether or not a basket
        // object was found.
        val jsonObj = JSONObject(input)
        if (!jsonObj.has("tradeInQuotes")) return

        var quotes = jsonObj.getJSONArray("tradeInQuotes")
        var quotesAsString = if (quotes is JSONArray) JSONArrayInstrumentation.toString(quotes) else quotes.toString()
        // The anonymous TypeToken subclass keeps the List<CurrentQuote> type so Gson can build
        // typed elements.
        var objectType = object : TypeToken<List<CurrentQuote>>() {}.type
        tradeInQuotes = gson.fromJson(quotesAsString, objectType)
    }

    var tradeInQuotes: List<CurrentQuote> = emptyList()
    private val gson: Gson = Gson()
}
