/*
 * Parses a successful response body into an OrderReceipt that callers can only read. A null body
 * becomes an empty string, which the JSONObject constructor rejects by throwing.
 */
package com.renlelio.android.order.model.online_response

import com.renlelio.android.core.models.kd.OrderReceipt
import network.BaseResponse
import org.json.JSONObject

class OrderReceiptResponse : BaseResponse() {
    var orderReceipt: OrderReceipt? = null
        private set

    @Throws(Exception::class)
    override fun parseSuccess(body: String?) {
        orderReceipt = OrderReceipt.fromJson(JSONObject(body ?: ""))
        orderReceipt?.footerText = body
    }
}
