/*
 * Carries an error response from the API as an unchecked exception and may keep the cause that
 * raised it. The message joins the error code, error message and fieldName, one per line.
 */
package com.renlelio.android.core.network

import app.account2.ErrorResponse
import app.util2.nullIfEmpty
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

open class ApiException(open val errorInfo: ErrorResponse, val throwable: Throwable? = null) :
        RuntimeException("Error Code: ${errorInfo.errorCode?.nullIfEmpty()}\n" +
                        "Error Message: ${errorInfo.errorMessage?.nullIfEmpty()}\n" +
                        "Error Body: ${errorInfo.fieldName?.nullIfEmpty()}", throwable) {
    /**
     * Wraps a plain message in an ErrorResponse, so callers without a response body can still
     * throw this type.
     */
    constructor(message: String? = null, throwable: Throwable? = null) :
            this(ErrorResponse(message), throwable)

    /**
     * Checks only the direct cause, so a timeout nested deeper in the cause chain returns false.
     */
    fun isNetworkError(): Boolean {
        return throwable is SocketTimeoutException || throwable is UnknownHostException ||
                throwable is ConnectException
    }
}
