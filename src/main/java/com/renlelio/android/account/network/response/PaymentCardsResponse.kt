/*
 * Turns a successful response body, a JSON array of cards, into paymentCards using the supplied
 * Gson.
 */
package com.renlelio.android.account.network.response

import app.response.ResponseParser
import com.google.gson.Gson
import com.renlelio.android.account.model.PaymentCardModel
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class PaymentCardsResponse(val gson: Gson) : ResponseParser() {

    var paymentCards = arrayOf<PaymentCardModel>()

    override fun parseSuccess(body: String?) {
        // A null body keeps the previous array, which starts out empty.
        body?.run {
            paymentCards = gson.fromJson(this, Array<PaymentCardModel>::class.java)
        }
    }
}
