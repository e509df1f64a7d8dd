/*
 * Normalises image URLs: resolveImageUrl adds https to scheme-relative links, cuts off the query,
 * then appends a string resource, and null or empty input yields empty text.
 */
package app.imageloading

import android.content.Context
import com.renlelio.android.R

object ImageUrlUtils {

    /**
     * A null src is concatenated as the text "null", so callers must pass null-free input to get a
     * usable URL.
     */
    @JvmStatic
    fun appendResourceString(context: Context, src: String?, resId: Int): String =
        src + context.getString(resId)

    @JvmStatic
    fun formatWithResource(context: Context, src: String?, resId: Int): String =
        appendResourceString(context, src, resId)

    @JvmStatic
    fun resolveImageUrl(context: Context, src: String?): String =
        // R.string.image_url_utils_string: string resource appended to the cleaned URL
        if (src.isNullOrEmpty()) "" else appendResourceString(
            context, stripQuery(ensureScheme(src)), R.string.image_url_utils_string
        )

    @JvmStatic
    fun ensureScheme(src: String?): String = when {
        src == null -> ""
        // Only values that begin with two slashes are changed; relative paths and full URLs pass
        // through untouched.
        src.startsWith("//") -> "https:$src"
        else -> src
    }

    @JvmStatic
    fun stripQuery(src: String?): String = when {
        src == null -> ""
        // Cuts at the first question mark, so "a.jpg?w=1&h=2" becomes "a.jpg".
        src.isNotEmpty() && src.contains("?") -> src.substring(0, src.indexOf("?"))
        else -> src
    }
}
