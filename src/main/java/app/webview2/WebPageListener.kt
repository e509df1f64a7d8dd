/*
 * Callbacks that WebPageClient delivers for page lifecycle, load errors and URL override
 * decisions.
 */
package app.webview2

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

interface WebPageListener {
    fun onPageStart()
    fun onPageFinish()
    fun onHttpError(request: WebResourceRequest?,errorResponse:WebResourceResponse?)
    fun onError()
    fun shouldOverrideUrl(url:String):Boolean
}
