/*
 * Turns a successful order-detail JSON body into an OrderDetailDTO, using Gson through the
 * instrumentation wrapper.
 */
package com.renlelio.android.order.network.response

import app.response.ResponseParser
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class OrderOnlineResponse : ResponseParser() {
    /**
     * Reading this before parseSuccess has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var orderDetailOnlineResponse: OrderDetailDTO
        private set

    /**
     * Parses the success response.
     */
    @Throws(Exception::class)
    override fun parseSuccess(jsonAsString: String?) {
        // A fresh Gson instance is created on each call.
        orderDetailOnlineResponse = GsonInstrumentation.fromJson(Gson(), jsonAsString, OrderDetailDTO::class.java)
    }
}
