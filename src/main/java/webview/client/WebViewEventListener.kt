/*
 * Logs WebView navigation callbacks and forwards page start, page finish, URL override and both
 * error callbacks to WebEventBus as WebClientEvent values for collectors elsewhere. History
 * updates are only logged and passed on to the base class.
 */
package webview.client

import logging.AppLogger
import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import annotations.Injectable

class WebViewEventListener : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        AppLogger.logger.debug("onPageStarted: $url")
        WebEventBus.publish(WebClientEvent.OnPageStarted(url = url))
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        AppLogger.logger.debug("onPageFinished: $url")
        // Unlike the other overrides, this one does not call super.
        WebEventBus.publish(WebClientEvent.PageFinished(view= view,url=url))

    }

    /**
     * Only logged; no event is published for history changes.
     */
    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        AppLogger.logger.debug("doUpdateVisitedHistory: $url")
        super.doUpdateVisitedHistory(view, url, isReload)
    }
    @Injectable
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        AppLogger.logger.debug("shouldOverrideUrlLoading: $url")
        WebEventBus.publish(WebClientEvent.OverrideUrlLoading(url = url))
        // Returning false lets the WebView load the URL itself, so the published event only
        // reports the navigation and cannot cancel it.
        return false
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        AppLogger.logger.error("onReceivedHttpError: $errorResponse")
        WebEventBus.publish(WebClientEvent.ReceivedHttpError(view, request, errorResponse))
        super.onReceivedHttpError(view, request, errorResponse)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        AppLogger.logger.error("onReceivedError: $error")
        // Error details reach only the log, since ReceivedError has no fields, and super is not
        // called.
        WebEventBus.publish(WebClientEvent.ReceivedError)
    }
}
