package app.webview

import android.content.Context
import android.webkit.WebView
import app.callbacks2.ActionConsumer
import app.callbacks2.CsApiLog
import app.callbacks2.OptOutConsumer
import app.callbacks2.ScreenViewConsumer
import app.callbacks2.StopTrackingConsumer
import app.events.EventBus
import app.events.WebViewIdentityProvider
import com.solraren.android.core.features.logging.a_2
import com.solraren.android.internal.core.telemetry.Telemetry
import com.solraren.android.sdk.X9_2

class SolrarenTracker(private val context: Context) : WebViewTracker {
    override fun untrackWebView(webView: WebView) {
        // Only a JavaScript-enabled WebView gets the bridge removed, but telemetry is recorded
        // either way.
        if (webView.settings.javaScriptEnabled) {
            webView.removeJavascriptInterface("CSJavascriptBridge")
            X9_2.g_4.remove(webView)
        }
        Telemetry.a("untrack_webview")
    }

    override fun trackWebView(webView: WebView) {
        // Tracking turns JavaScript on if it is off; untrackWebView does not turn it back off.
        if (!webView.settings.javaScriptEnabled) {
            a_2.a_3.a("Enabling Javascript on the provided WebView")
            webView.settings.javaScriptEnabled = true
        }
        // A new WebViewIdentityProvider is created on every call.
        X9_2.b(webView, WebViewIdentityProvider())
        Telemetry.a("track_webview")
        a_2.a_3.a("WebView detected and WebView tracking enabled on native side")
    }

    /**
     * Opt-out is posted before stop-tracking, each logged and counted first.
     */
    override fun stop() {
        CsApiLog.logger.a("CS_API, optOut")
        Telemetry.a("opt_out")
        EventBus.instance.post(OptOutConsumer(context))
        CsApiLog.logger.a("CS_API, stopTracking")
        Telemetry.a("stop_tracking")
        EventBus.instance.post(StopTrackingConsumer())
    }

    /**
     * The opt-in action is posted before CsApiLog is initialized.
     */
    override fun start() {
        CsApiLog.logger.a("CS_API, optIn")
        EventBus.instance.post(ActionConsumer(context, 0))
        CsApiLog.initialize(context)
    }

    override fun send(pageName: String) {
        CsApiLog.logger.b("CS_API, screenName = %s", pageName)
        Telemetry.a("send_screen_name")
        EventBus.instance.post(ScreenViewConsumer(pageName))
    }
}
