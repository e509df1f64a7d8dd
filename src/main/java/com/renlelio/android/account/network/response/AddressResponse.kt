/*
 * Parses a success body holding a JSON array of addresses into addressesModels. A null body leaves
 * the list empty, as does an empty array.
 */
package com.renlelio.android.account.network.response

import app.response.ResponseParser
import com.google.gson.Gson
import com.renlelio.android.core.models.AddressModel
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class AddressResponse(val gson: Gson) : ResponseParser() {

    var addressesModels: List<AddressModel> = emptyList()

    override fun parseSuccess(body: String?) {
        body?.let {
            val addressModels = gson.fromJson(it, Array<AddressModel>::class.java)
            addressesModels = addressModels.toList()
        }
    }
}
