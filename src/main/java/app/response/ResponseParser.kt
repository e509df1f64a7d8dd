/*
 * Base for parsers that turn a response string into fields, with parseSuccess left to subclasses.
 * parseError stores an ErrorResponse in errorInfo and always throws. parseSuccessCode clears
 * errorInfo and keeps the status code. isSuccess reads errorInfo, so its answer depends on which
 * of these two methods ran last.
 */
package app.response

import app.account2.ErrorResponse
import com.renlelio.android.core.exceptions.CannotRefreshTokenException
import com.renlelio.android.core.network.ApiException
import annotations.Injectable

@Injectable
abstract class ResponseParser {
    var errorInfo = ErrorResponse()
    var successCode: String = ""

    fun isSuccess(): Boolean {
        return errorInfo.errorCode.isNullOrEmpty() && errorInfo.errorMessage.isNullOrEmpty()
    }

    /**
     * parses response stream to extract data
     **/
    @Throws(Exception::class)
    abstract fun parseSuccess(stream: String?)

    /**
     * parses error stream to extract error information and status code
     */
    open fun parseError(stream: String?, statusCode: Int) {
        var errorResponse = ErrorResponse(statusCode.toString(), stream, stream)
        if (null != stream)
            try {
                errorResponse.parseResponse(stream)
                // If the body gives neither a code nor a message, the status code is used as the
                // code, so isSuccess stays false.
                if (errorResponse.errorCode.isNullOrEmpty() && errorResponse.errorMessage.isNullOrEmpty()) {
                    errorResponse.errorCode = statusCode.toString()
                }
            } catch (e: Exception) {
                // For example, a body "oops" with status 500 that cannot be parsed gives code
                // "500" and message "oops".
                errorResponse.errorCode = statusCode.toString()
                errorResponse.errorMessage = stream
                errorResponse.fieldName = stream
            }
        errorInfo = errorResponse

        // errorInfo is set before the throw, so callers can still read it; a 401 gives a
        // CannotRefreshTokenException.
        val exception: ApiException = if (statusCode == 401) {
            CannotRefreshTokenException(errorInfo)
        } else {
            ApiException(errorInfo)
        }

        throw exception
    }

    open fun parseSuccessCode(statusCode: Int) {
        errorInfo = ErrorResponse()
        successCode = statusCode.toString()
    }

    companion object {
        const val FAULT = "fault"
        const val FAULT_STRING = "faultstring"
        const val ERROR_CODE = "errorcode"
        const val DETAIL = "detail"
    }
}
