/*
 * Parses a successful body as JSON into an OrderReceipt and keeps the unparsed body as its
 * rawData. A null body becomes an empty string, and JSONObject rejects that with a JSONException.
 */
package com.renlelio.android.order.network.response

import app.response.ResponseParser
import com.renlelio.android.core.models.oblelix.OrderReceipt
import org.json.JSONObject

/** Order receipt response.  */
class OrderReceiptResponse : ResponseParser() {

    var orderReceipt: OrderReceipt? = null
        private set

    override fun parseSuccess(body: String?) {
        val orderJson = JSONObject(body ?: "")
        val orderReceipt = OrderReceipt.parse(orderJson)
        this.orderReceipt = orderReceipt
        orderReceipt?.rawData = body
    }
}
