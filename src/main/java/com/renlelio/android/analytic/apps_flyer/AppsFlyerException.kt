/*
 * Builds a runtime exception whose message puts an error code and an error message on labeled
 * lines, optionally from a deep-link error.
 */
package com.renlelio.android.analytic.apps_flyer

import com.appsflyer.deeplink.DeepLinkResult
import app.util2.nullIfEmpty

class AppsFlyerException : RuntimeException {

    /**
     * The code stays null and the error's text becomes the message.
     */
    constructor(
        error: DeepLinkResult.Error? = null
    ) : this(message = error?.toString())

    constructor(
        code: Int? = null,
        message: String?
    ) : super(
        buildString {
            append("Error Code: ")
            appendLine(code?.toString()?.nullIfEmpty())
            append("Error Message: ")
            appendLine(message?.nullIfEmpty())
        }
    )
}
