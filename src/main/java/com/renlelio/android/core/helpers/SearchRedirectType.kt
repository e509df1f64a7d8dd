/*
 * Search redirect kinds. value holds each kind's string form, for example contentWebView for
 * INTERNAL.
 */
package com.renlelio.android.core.helpers

enum class SearchRedirectType(val value: String) {
    EXTERNAL("external"),
    INTERNAL("contentWebView"),
    APP_WEBVIEW("appWebView")
}
