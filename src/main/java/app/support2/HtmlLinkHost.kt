package app.support2

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan

import com.renlelio.android.ui.views.JLTextView

import app.ui.compose2.parseHtml
import links.HtmlLinkAdapter

interface HtmlLinkHost {

    /**
     * Renders [html] into [textView] and replaces its URL spans with ones that report clicks to [onClickListener].
     *
     * @param textView The view to render the HTML to.
     * @param html The HTML string to render.
     * @param onClickListener A function that is invoked with link targets.
     */
    fun bindHtmlText(
        textView: JLTextView,
        html: String,
        onClickListener: (String) -> Unit
    ) {
        // parse the HTML and swap each URL span for a clickable one
        val parsedHtml = parseHtml(html)

        // getSpans returns an array, so spans can be removed while looping over it.
        val spannable = SpannableStringBuilder(parsedHtml).apply {
            getSpans(0, parsedHtml.length, URLSpan::class.java).forEach {
                val start = getSpanStart(it)
                val end = getSpanEnd(it)
                val flags = getSpanFlags(it)
                val wrapper = HtmlLinkAdapter.LinkClickSpan(it.url, onClickListener)
                // The original span is removed first so only the wrapper handles the tap; start,
                // end and flags are kept so the link covers the same text.
                removeSpan(it)
                setSpan(wrapper, start, end, flags)
            }
        }

        // render the formatted text
        textView.text = spannable.trim()
        textView.linksClickable = true
        // Without LinkMovementMethod, clickable spans get no taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
