package com.renlelio.android.content

import android.webkit.WebResourceRequest
import android.webkit.WebView

/**
 * Takes over a web content screen's page handling: it hears of each URL the page moves to and of
 * each link the page asks to open.
 */
interface WebContentMarker {
    fun onUrlChanged(newUrl: String?)

    fun onResourceRequest(view: WebView, request: WebResourceRequest)
}
