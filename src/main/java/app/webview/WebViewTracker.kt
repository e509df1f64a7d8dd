/*
 * Adds page sends and per-WebView tracking to the TrackerLifecycle contract.
 */
package app.webview

import analytics.tracker.TrackerLifecycle
import android.webkit.WebView

interface WebViewTracker : TrackerLifecycle {

    fun send(pageName: String)

    fun trackWebView(webView: WebView)

    fun untrackWebView(webView: WebView)
}
