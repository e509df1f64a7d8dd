package html

/**
 * Wraps an HTML fragment in a whole page, with the given style element in its head.
 */
fun wrapHtml(style: String, body: String): String =
    "<html><head>$style</head><body>$body</body></html>"
