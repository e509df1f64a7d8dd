/*
 * Returns the first "/N-" match of a URL without its leading slash, so "/shop/N-abc12?x" gives
 * "N-abc12". Null input or no match returns "".
 */
package app.urls

import java.util.regex.Pattern

object PathSegments {
    fun extractSegment(url: String?): String {
        var segment: String
        if (url == null) {
            return ""
        }
        segment = ""
        val m = Pattern.compile("""/N-\w+""").matcher(url)
        if (m.find()) {
            segment = "/"
            var arg = m.group()
            arg = arg.removePrefix(segment)
            segment = arg
        }
        return segment
    }
}
