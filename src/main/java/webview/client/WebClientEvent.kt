/*
 * A closed set of WebView client callbacks carried on WebEventBus; each case holds the nullable
 * arguments its callback received, and ReceivedError carries none.
 */
package webview.client

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

sealed class WebClientEvent {
    data class PageFinished(val view: WebView?, val url: String?) : WebClientEvent()
    data class OnPageStarted(val url: String?) : WebClientEvent()
    data class OverrideUrlLoading(val url: String?) : WebClientEvent()
    data class ReceivedHttpError(
        val view: WebView?,
        val request: WebResourceRequest?,
        val errorResponse: WebResourceResponse?
    ): WebClientEvent()
    data object ReceivedError: WebClientEvent()
}
