/*
 * Parses a success body into a DeleteAccountScheduledTimeResult and copies its created and
 * scheduled times as raw strings, without parsing any dates. Both stay null on a null body, or
 * when the JSON lacks those fields.
 */
package com.renlelio.android.account.network.response

import app.response.ResponseParser
import com.google.gson.Gson
import com.renlelio.android.account.network.result.DeleteAccountScheduledTimeResult
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class DeleteAccountScheduledTimeResponse(
    val gson: Gson
) : ResponseParser() {

    var createdTime: String? = null
    var scheduledTime: String? = null

    override fun parseSuccess(body: String?) {
        body?.let {
            val result = gson.fromJson(it, DeleteAccountScheduledTimeResult::class.java)
            createdTime = result.createdTime
            scheduledTime = result.scheduledTime
        }
    }
}
