package telvitor

import android.app.Activity
import android.webkit.WebView
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * Stand-in for the web checkout's pop-up bridge (PayPal-style pop-ups, a payment service that is
 * not rebuilt): it keeps the checkout WebView and, when the activity is brought back by an intent
 * under [returnUrlPrefix], hands the returned address's path and query to the page.
 */
class WebViewHolder(activity: Activity, webView: WebView, val returnUrlPrefix: String) {

    @JvmField
    val webViewRef = WeakReference(webView)

    fun deliverPopupBridgeResult(activity: Activity) {
        val data = activity.intent?.data ?: return
        if (!data.toString().startsWith(returnUrlPrefix)) return
        // Delivered once: the intent no longer carries the result.
        activity.intent.data = null
        val query = JSONObject()
        data.queryParameterNames.forEach { query.put(it, data.getQueryParameter(it)) }
        val payload = JSONObject().put("path", data.path).put("queryItems", query)
        webViewRef.get()?.post(JavascriptEvaluator(this, "window.popupBridge.onComplete(null, $payload);"))
    }
}
