/*
 * Sends email edit and validation requests to EmailApi and maps each HTTP response to
 * EmailChangeResult. Both calls share one request builder that wraps the address in a JSON object.
 * A response outside the 2xx range becomes Error carrying the exception built from that response.
 */
package com.renlelio.android.account.email_change.data.service

import app.api.email.EmailApi
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.google.gson.annotations.SerializedName
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.response.toException

/**
 * Handles calling the email change API.
 */
@Instrumented
class EmailChangeService(
    private val emailChangeApi: EmailApi,
) {
    /**
     * Makes API call to edit the user's current email.
     */
    suspend fun editEmail(email: String): EmailChangeResult =
        emailChangeApi.editEmail(buildJsonBody(email))
            .run { if (raw().isSuccessful) EmailChangeResult.Success else EmailChangeResult.Error(toException()) }

    /**
     * Makes API call to validate the user's new email.
     */
    suspend fun validateEmail(email: String): EmailChangeResult =
        emailChangeApi.validateEmail(buildJsonBody(email))
            .run { if (raw().isSuccessful) EmailChangeResult.Success else EmailChangeResult.Error(toException()) }

    @Suppress("unused")
    data class EmailRequest(@SerializedName("email") val email: String)

    companion object {
        private fun buildJsonBody(email: String): RequestBody {
            val gson = Gson()
            val data = EmailRequest(email)
            val json = GsonInstrumentation.toJson(gson, data)
            return json.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }
    }
}
