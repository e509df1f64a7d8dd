/*
 * Identifies a WebView by SystemInstantiable.identityHashCode, widened to Long.
 */
package app.events

import android.webkit.WebView

internal class WebViewIdentityProvider : WebViewIdProvider {
    val systemInstantiable = SystemInstantiable()

    override fun getWebViewId(webView: WebView) = systemInstantiable.identityHashCode(webView).toLong()
}
