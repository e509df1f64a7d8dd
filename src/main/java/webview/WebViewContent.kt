package webview

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Shows the page at urlString in a WebView; links open inside the same view.
 */
@Composable
fun WebViewContent(modifier: Modifier = Modifier, urlString: String) {
    AndroidView(
        modifier = modifier,
        factory = { context -> WebView(context).apply { webViewClient = WebViewClient() } },
        update = { webView -> if (webView.url != urlString) webView.loadUrl(urlString) },
    )
}
