package com.renlelio.android.account.personal_details.data.repository

import app.account2.ErrorResponse
import com.renlelio.android.core.exceptions.CannotRefreshTokenException
import com.renlelio.android.core.network.ApiException
import org.json.JSONObject
import retrofit2.HttpException

/**
 * The mapped exception is returned, not thrown. A 401 becomes CannotRefreshTokenException, and any
 * other code becomes ApiException.
 */
fun HttpException.mapHttpException(): Exception {
    return try {
        val error = response()?.errorBody()

        // The body can be read only once, so this single string feeds both the message and the raw
        // body.
        val errorBody = error?.string()
        val errorMessage = errorBody?.let { runCatching { extractErrorMessage(it) }.getOrNull() }

        if (code() == 401) {
            CannotRefreshTokenException(
                ErrorResponse(
                    code().toString(),
                    errorMessage,
                    errorBody
                )
            )
        } else {
            ApiException(
                ErrorResponse(
                    code().toString(),
                    errorMessage,
                    errorBody
                )
            )
        }
    } catch (e: Exception) {
        // A read failure is returned in place of the mapped exception. A non-JSON body leaves the
        // message null.
        e
    }
}

/**
 * Extracts the error message from the "fault", "message", "field" or "reason" entry of the provided error response string.
 */
fun extractErrorMessage(response: String): String {

    val jsonObject = JSONObject(response)

    val faultObject = jsonObject.optJSONObject("fault")
    // "message" matches only when it is a JSON object. A plain string message falls through to
    // field or reason.
    val resultObject = jsonObject.optJSONObject("message")

    return when {
        faultObject != null -> faultObject.optString("faultstring")
        resultObject != null -> jsonObject.optString("message")
        else -> {
            val field = jsonObject.optString("field")
            // optString gives "" for a missing key, so an error with neither field nor reason
            // yields an empty message.
            if (field.isNotEmpty()) jsonObject.optString("field") else jsonObject.optString("reason")
        }
    }
}
