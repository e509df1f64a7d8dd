/*
 * Parses a success body into a CustomerModel and is shared by all three AccountNetworkService
 * calls. The lateinit model stays unset on a null body, so later reads throw.
 */
package com.renlelio.android.account.network.response

import app.response.ResponseParser
import com.google.gson.Gson
import com.renlelio.android.core.models.account.CustomerModel
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class CustomerPersonalDetailsResponse(val gson: Gson) : ResponseParser() {

    lateinit var customerModel: CustomerModel

    override fun parseSuccess(body: String?) {
        body?.let {
            customerModel = gson.fromJson(it, CustomerModel::class.java)
        }
    }
}
