package app.account2

import org.json.JSONException
import org.json.JSONObject

/**
 * The fields stay null until a constructor or parseResponse sets them.
 */
class ErrorResponse {
    var errorMessage: String? = null
    var errorCode: String? = null
    var fieldName: String? = null
    var statusCode: String? = null

    constructor()

    constructor(errorMessage: String?) {
        this.errorMessage = errorMessage
    }

    constructor(errorCode: String?, errorMessage: String?, fieldName: String?) {
        this.errorCode = errorCode
        this.errorMessage = errorMessage
        this.fieldName = fieldName
    }

    constructor(statusCode: String?, errorCode: String?, errorMessage: String?, fieldName: String? = null) :
        this(errorCode, errorMessage, fieldName) {
        this.statusCode = statusCode
    }

    /**
     * Parses a JSON error response and populates the error code and message
     *
     * @param response
     * JSON response
     * @throws JSONException
     * JSON exception
     */
    @Throws(JSONException::class)
    fun parseResponse(response: String) {
        // Throws JSONException when the response is not a JSON object.
        val json = JSONObject(response)
        var fault = json.optJSONObject("fault")
        var message = json.optJSONObject("message")

        // Shapes are tried in a fixed order: fault, then message, then field or reason. Only the
        // first one present is read.
        if (fault != null) {
            // Error code from the fault detail, message from the fault string
            val detail = fault.optJSONObject("detail")
            if (detail != null) {
                // optString returns "" for a missing key, so a detail without errorcode gives an
                // empty code, not null.
                errorCode = detail.optString("errorcode")
            }
            errorMessage = fault.optString("faultstring")
        } else if (message != null || json.opt("message") is String) {
            errorMessage = json.optString("message")
        } else {
            // Use the field as message when present, otherwise the reason
            var field : String? = json.optString("field")

            // optString never returns null. An empty or missing field falls back to reason, which
            // is itself "" when absent.
            if (field != null && field.length > 0) {
                errorMessage = json.optString("field")
            } else {
                errorMessage = json.optString("reason")
            }
        }
    }
}
