package app.webview

import android.webkit.WebView

/**
 * Tracker whose every method does nothing, for callers needing a WebViewTracker without side
 * effects.
 */
class NoOpTracker : WebViewTracker {
    override fun untrackWebView(webView: WebView) {
        // no op
    }

    override fun trackWebView(webView: WebView) {
        // no op
    }

    override fun stop() {
        // no op
    }

    override fun start() {
        // no op
    }

    override fun send(pageName: String) {
        // no op
    }
}
