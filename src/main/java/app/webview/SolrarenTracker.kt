/*
 * Implements WebViewTracker by delegating to the Solraren SDK, using the held Context for opt-in
 * and opt-out. start only opts in and tracks no WebView.
 */
package app.webview

import android.content.Context
import android.webkit.WebView
import com.solraren.android.api.Solraren

class SolrarenTracker(private val context: Context) : WebViewTracker {
    override fun untrackWebView(webView: WebView) {
        // Only a JavaScript-enabled WebView gets the bridge removed and is untracked.
        if (webView.settings.javaScriptEnabled) {
            webView.removeJavascriptInterface("CSJavascriptBridge")
            Solraren.untrackWebView(webView)
        }
    }

    override fun trackWebView(webView: WebView) {
        // Tracking forces JavaScript on, so a WebView tracked here later passes untrackWebView's
        // check and has its bridge removed.
        if (!webView.settings.javaScriptEnabled) {
            webView.settings.javaScriptEnabled = true
        }
        Solraren.trackWebView(webView)
    }

    /**
     * Opts out, then stops tracking.
     */
    override fun stop() {
        Solraren.optOut(context)
        Solraren.stopTracking()
    }

    override fun start() {
        Solraren.optIn(context)
    }

    override fun send(pageName: String) {
        Solraren.send(pageName)
    }
}
