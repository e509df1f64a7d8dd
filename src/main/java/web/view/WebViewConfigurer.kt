/*
 * Declares a single hook for applying setup to a caller's WebView.
 */
package web.view

import android.webkit.WebView

public interface WebViewConfigurer
{
    public fun configure(webView: WebView)
}
