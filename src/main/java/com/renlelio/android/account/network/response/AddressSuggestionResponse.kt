/*
 * Parses a success body holding a JSON array of suggestion results. Each result is kept as an
 * AddressSuggestionItem built from its id, type, label and description. With a null body, the list
 * stays empty.
 */
package com.renlelio.android.account.network.response

import app.response.ResponseParser
import app.text.AddressSuggestionItem
import com.google.gson.Gson
import com.renlelio.android.account.network.result.AddressSuggestionResult
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class AddressSuggestionResponse(val gson: Gson) : ResponseParser() {

    var addressesSuggestionItems: List<AddressSuggestionItem> = emptyList()

    override fun parseSuccess(body: String?) {
        body?.let {
            val addressModels =
                gson.fromJson(it, Array<AddressSuggestionResult>::class.java).toList()

            // One item is made per array entry, in the array's order.
            addressesSuggestionItems = addressModels.map {
                AddressSuggestionItem(it.id, it.type, it.label, it.description)
            }
        }
    }
}
