/*
 * Runnable that evaluates a stored script in the WebView held by a WebViewHolder and ignores the
 * script's result.
 */
package telvitor;

import android.webkit.WebView;

public final class JavascriptEvaluator implements Runnable {
    public final WebViewHolder holder;
    public final String script;

    public JavascriptEvaluator(WebViewHolder webViewHolder, String script) {
        this.holder = webViewHolder;
        this.script = script;
    }

    @Override
    public final void run() {
        WebView webView = this.holder.webViewRef.get();
        // The holder's reference can yield null once the view is gone, and then the run does
        // nothing.
        if (webView == null) {
            return;
        }
        webView.evaluateJavascript(this.script, null);
    }
}
