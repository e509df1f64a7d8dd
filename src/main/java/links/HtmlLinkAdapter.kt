package links

import android.text.style.URLSpan
import android.view.View

/**
 * Spans that hand a tapped link to the app instead of opening it.
 */
object HtmlLinkAdapter {

    class LinkClickSpan(url: String, private val onClickListener: (String) -> Unit) : URLSpan(url) {
        override fun onClick(widget: View) {
            onClickListener(url)
        }
    }
}
