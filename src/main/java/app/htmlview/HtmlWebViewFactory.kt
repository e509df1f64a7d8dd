/*
 * Builds and configures a WebView for the AndroidView factory slot; implementing
 * Function1<Context, View> lets an instance be passed directly. On creation it installs a client,
 * enables JavaScript, loads the HTML with no base URL, and starts mirroring the scroll offset into
 * the shared state. When a page finishes, the client injects body margins through a javascript:
 * URL, restores the saved scroll offset and then calls onLoaded.
 */
package app.htmlview

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableIntState
import java.nio.charset.StandardCharsets

class HtmlWebViewFactory(
    private val verticalScrollBarEnabled: Boolean,
    private val html: String,
    private val onUrlClick: (String) -> Unit,
    private val marginPx: Int,
    private val scrollPosition: MutableIntState,
    private val onLoaded: (() -> Unit)?
) : Function1<Context, View> {

    @SuppressLint("SetJavaScriptEnabled")
    override fun invoke(context: Context): View {

        val webView = WebView(context)

            webView.webViewClient = object : WebViewClient() {
            // Sets both left and right body margins from marginPx, so marginPx = 8 gives '8px' on
            // each side. The trailing void 0 stops the javascript: URL from replacing the page
            // with its result.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // change margins
                view?.loadUrl(
                    "javascript:document.body.style.marginRight=" +
                            "'" + marginPx + "px'; " +
                            "javascript:document.body.style.marginLeft=" +
                            "'" + marginPx + "px'; " + "void 0"
                )

                // Restores the offset recorded by the scroll listener, so a recreated WebView
                // returns to where the user was.
                webView.scrollTo(0, scrollPosition.intValue)

                onLoaded?.invoke()
            }

            override fun shouldOverrideUrlLoading(
                view: WebView, request: WebResourceRequest
            ): Boolean {
                onUrlClick(request.url.toString())
                // Returning true cancels WebView navigation for every link, so taps go only to
                // onUrlClick and the page itself never changes.
                return true
            }

        }
        webView.setVerticalScrollBarEnabled(verticalScrollBarEnabled)

        // isInEditMode is true in layout tooling, where the settings are left untouched.
        if (!webView.isInEditMode) {
            webView.settings.apply {
                javaScriptEnabled = true
                // Caching is off, and the 16px default font size matches the size written into the
                // template.
                cacheMode = WebSettings.LOAD_NO_CACHE
                defaultFontSize = 16
            }
        }
        webView.loadDataWithBaseURL(
            null, html, "text/html", StandardCharsets.UTF_8.name(), null
        )

        // Keeps scrollPosition current on every scroll so that onPageFinished can restore it
        // later.
        webView.setOnScrollChangeListener { _, _, scrollY, _, _ -> scrollPosition.intValue = scrollY }

        return webView
    }
}
