/*
 * ApiException for a failed token refresh, built either from an ErrorResponse or from an optional
 * message, each with an optional cause.
 */
package com.renlelio.android.core.exceptions

import app.account2.ErrorResponse

import com.renlelio.android.core.network.ApiException

class CannotRefreshTokenException : ApiException {
    constructor(errorInfo: ErrorResponse, cause: Throwable? = null) : super(errorInfo, cause)
    /**
     * A call with no arguments resolves here, because the other constructor requires errorInfo.
     */
    constructor(message: String? = null, cause: Throwable? = null) : super(message, cause)
}
