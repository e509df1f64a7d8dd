/*
 * Parses a success body into an AddressSuggestionDetailsResult and stores it converted to an
 * AddressSuggestionDetailsModel. The model is lateinit, so reading it after a null body throws
 * UninitializedPropertyAccessException.
 */
package com.renlelio.android.account.network.response

import app.response.ResponseParser
import com.google.gson.Gson
import com.renlelio.android.account.model.AddressSuggestionDetailsModel
import com.renlelio.android.account.model.toAddressSuggestionDetailsModel
import com.renlelio.android.account.network.result.AddressSuggestionDetailsResult
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class AddressSuggestionDetailsResponse(
    val gson: Gson
) : ResponseParser() {

    lateinit var addressSuggestionDetailsModel: AddressSuggestionDetailsModel

    override fun parseSuccess(body: String?) {
        body?.let {
            val result = gson.fromJson(it, AddressSuggestionDetailsResult::class.java)
            // The !! throws NullPointerException whenever Gson yields null for the body.
            addressSuggestionDetailsModel = result!!.toAddressSuggestionDetailsModel()
        }
    }
}
