/*
 * Stand-in for the Solraren session-replay SDK's entry point, which no registry serves here (the app tree
 * holds only some of the SDK's inner classes, which stay out of the build). Session replay is not rebuilt:
 * nothing is recorded or sent. It keeps whether the user opted in and tracking runs, and which web views
 * are tracked; a screen name is taken only while both hold.
 */
package com.solraren.android.api

import android.content.Context
import android.webkit.WebView
import java.util.Collections
import java.util.WeakHashMap

object Solraren {

    private var optedIn = false
    private var tracking = false
    private val webViews: MutableSet<WebView> = Collections.newSetFromMap(WeakHashMap())

    /** The last screen name taken while opted in and tracking. */
    var screenName: String? = null
        private set

    fun optIn(context: Context) {
        optedIn = true
        tracking = true
    }

    fun optOut(context: Context) {
        optedIn = false
        screenName = null
    }

    fun stopTracking() {
        tracking = false
    }

    fun send(screenName: String) {
        if (optedIn && tracking) {
            this.screenName = screenName
        }
    }

    fun trackWebView(webView: WebView) {
        webViews.add(webView)
    }

    fun untrackWebView(webView: WebView) {
        webViews.remove(webView)
    }
}
