package app.util2

import android.graphics.Typeface.BOLD
import android.graphics.Typeface.BOLD_ITALIC
import android.graphics.Typeface.ITALIC
import android.net.Uri
import android.os.Bundle
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale
import java.util.regex.Pattern

/**
 * Matches a lower-case UUID string.
 */
val UUID_REGEX: Pattern = Pattern.compile("[a-f0-9]{8}-[a-f0-9]{4}-[a-f0-9]{4}-[89ab][a-f0-9]{3}-[a-f0-9]{12}")

/**
 * Util function to convert a protocol-relative url to a https with scheme schemed one
 * @return a https URL
 */
fun String.withHttpsScheme(): String {
    var httpsScheme = this
    val isProtocolRelativeUrl = this.startsWith("//")
    if (isProtocolRelativeUrl) {
        httpsScheme = "https:$this"
    }
    return httpsScheme
}

/**
 * Formats an error message to be presented to the user
 *
 * @param bodyString inner error from the response body
 *
 * @return the body string appended in new line to the first level string
 */
fun String.formatErrorMessage(bodyString: String): String {
    // For "Failed" and "Timeout" this gives "Failed. \nTimeout".
    return "$this. \n$bodyString"
}

/**
 * Capitalize the first character
 * @return the initial string with the first character capitalized
 */
fun String.capitalize(): String {
    var capitalizedString = this
    if (this.isNotEmpty()) {
        // Only the first character changes: "hELLO" becomes "HELLO"; empty strings pass through.
        capitalizedString = this[0].uppercaseChar().toString() + this.substring(1)
    }
    return capitalizedString
}

/**
 * Parse the element to a digit
 * @return the digit or 0
 */
fun String.parseDigits(): Int {
    // Digits anywhere are joined, so "a1b-2" gives 12; no digits gives 0.
    return this.filter { it.isDigit() }.ifEmpty { null }?.toInt() ?: 0
}

/**
 * Check if a string is a postal code.
 */
fun String.isPostcode(): Boolean {
    val pattern = Pattern.compile("[A-Z]{1,2}[0-9R][0-9A-Z]? ?[0-9][A-Z&&[^CIKMOV]]{2}")
    return pattern.matcher(this.uppercase(Locale.getDefault())).matches()
}

fun String.jsonToBundle(): Bundle? {
    try {
        val json = JSONObject(this)
        val bundle = Bundle()

        for (key in json.keys()) {
            bundle.putParsedValue(key, json.getString(key))
        }
        return bundle
    } catch (e: JSONException) {
        // Malformed JSON yields null rather than throwing; other exception types still propagate.
        return null
    }
}

/**
 * Retrieves the first value produced by a three-word [LoremIpsum] preview provider.
 */
fun firstPreviewValue(): String = LoremIpsum(3).values.first()

fun String.nullIfEmpty(): String? {
    return if (this.isEmpty()) null else this
}

/**
 * Returns a string with query included
 */
fun String.pathWithQuery(): String {
    val urlPath = Uri.parse(this).path ?: ""
    val query = Uri.parse(this).query

    return if (query != null) {
        "$urlPath?$query"
    } else {
        urlPath
    }
}

fun Spanned.toAnnotatedString(style: TextStyle, linkStyle: TextStyle? = null) = buildAnnotatedString {
    val spanned = this@toAnnotatedString
    // The whole text is appended once in the base style, so span offsets from the Spanned index
    // the built string directly.
    withStyle(style.toParagraphStyle()) {
        withStyle(style.toSpanStyle()) {
            append(spanned.toString())
        }
    }
    getSpans(0, spanned.length, Any::class.java).forEach { span ->
        val start = getSpanStart(span)
        val end = getSpanEnd(span)
        // Span types not listed here are ignored and keep only the base style.
        when (span) {
            is StyleSpan -> when (span.style) {
                BOLD -> addStyle(
                    SpanStyle(fontWeight = FontWeight.Bold),
                    start, end
                )
                BOLD_ITALIC -> addStyle(
                    SpanStyle(
                        fontWeight = FontWeight.Bold,
                        fontStyle = FontStyle.Italic
                    ),
                    start, end
                )
                // Other StyleSpan styles add nothing.
                ITALIC -> addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)
            }
            is UnderlineSpan -> {
                addStyle(
                    SpanStyle(
                        textDecoration = TextDecoration.Underline
                    ), start, end
                )
            }
            is ForegroundColorSpan -> {
                addStyle(SpanStyle(color = Color(span.foregroundColor)), start, end)
            }
            is URLSpan -> if (linkStyle != null) {
                // Links get only linkStyle; with a null linkStyle they stay as plain base-style
                // text.
                addStyle(linkStyle.toSpanStyle(), start, end)
            }
        }
    }
}
