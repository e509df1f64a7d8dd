/*
 * Routes one text by kind: 0 shows a PlpView error, 2 loads a WebView, and any other kind sets a
 * content description. A view of the wrong type makes the cast throw.
 */
package com.renlelio.android.plp

import android.webkit.WebView

import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

import java.nio.charset.StandardCharsets

class LoadUrlAction(val text: String, val kind:Int) : (Any) -> Unit {

    override fun invoke(view: Any) {
        when(kind) {
            0 -> (view as PlpView).showErrorMessage(text)
            1 -> (view as SemanticsPropertyReceiver).contentDescription = text
            // The text loads as UTF-8 HTML with null base and history URLs.
            2 -> (view as WebView).loadDataWithBaseURL(null, text,
                "text/html", StandardCharsets.UTF_8.name(), null)
            else -> (view as SemanticsPropertyReceiver).contentDescription = text
        }
    }

}
