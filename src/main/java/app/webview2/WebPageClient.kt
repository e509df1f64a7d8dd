/*
 * Adapts WebViewClient callbacks to a WebPageListener. It forwards page start and finish, load
 * errors and URL-override decisions, and drops resource loads.
 */
package app.webview2

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import annotations.Injectable

class WebPageClient(val clientListener: WebPageListener) : WebViewClient() {

    override fun onLoadResource(view: WebView?, url: String?) {
        // Resource loads are not forwarded to the listener.
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        clientListener.onPageFinish()
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        clientListener.onPageStart()
    }

    override fun onReceivedError(
        view: WebView?, request: WebResourceRequest?, error: WebResourceError?
    ) {
        // Only the fact of an error is passed on; the view, request and error details are dropped.
        clientListener.onError()
    }

    override fun onReceivedHttpError(
        view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?
    ) {
        clientListener.onHttpError(request, errorResponse)
        // The listener is notified before the default handling runs.
        super.onReceivedHttpError(view, request, errorResponse)
    }
    @Injectable
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // The listener's answer is returned unchanged, and true stops the WebView from loading the
        // URL itself.
        return clientListener.shouldOverrideUrl(url)
    }
}
