/*
 * Holds an HttpConnection, a logger and an Api instance that is only built on first access, for
 * SRM requests.
 */
package com.solraren.android.sdk

import com.solraren.android.core.features.logging.CsLogger
import http.HttpConnection

/**
 * HTTP client for the SRM.
 */
internal class SrmHttpClient(
    private val configuration: ConfigStore,
) {
    private val httpConnection = HttpConnection()
    private val logger = CsLogger("SrmHttpClient")

    private val lazyApi = lazy { Api() }
}
