package extensions

/** This text and [text] as one spoken description, e.g. "Title, Body". */
fun String.appendAccessibilityText(text: String): String = "$this, $text"
