package app.response

import app.account2.ErrorResponse
import com.renlelio.android.core.exceptions.CannotRefreshTokenException
import com.renlelio.android.core.network.ApiException
import org.json.JSONObject
import retrofit2.Response

/**
 * Never throws. Reading errorBody consumes it. A failure while reading is returned as the exception
 * itself; a body that is not JSON leaves the message null.
 */
fun Response<*>.toException(): Exception {
    return try {
        val error = this.errorBody()
        val raw = this.raw()

        val rawErrorBody: String? = error?.string()
        val errorMessage = rawErrorBody?.let { runCatching { extractErrorMessage(it) }.getOrNull() }

        when (raw.code) {
            401 -> CannotRefreshTokenException(ErrorResponse(raw.code.toString(), errorMessage, rawErrorBody))
            else -> ApiException(ErrorResponse(raw.code.toString(), errorMessage, rawErrorBody))
        }
    } catch (e: Exception) {
        e
    }
}

/**
 * The same mapping, for callers that name the file's object.
 */
object ErrorMapper {
    fun toException(response: Response<*>): Exception = response.toException()
}

/**
 * The order is fault.faultstring, then "message" only when it is an object (returned as its JSON
 * text), then a non-empty "field", else "reason". Missing keys give "".
 */
fun extractErrorMessage(rawErrorBody: String): String {
    val json = JSONObject(rawErrorBody)
    val fault = json.optJSONObject("fault")
    val baseContent = json.optJSONObject("message")
    return when {
        fault != null -> fault.optString("faultstring")
        baseContent != null -> json.optString("message")
        json.optString("field").length > 0 -> json.optString("field")
        else -> json.optString("reason")
    }
}
