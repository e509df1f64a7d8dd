package strings

/** [text] with the first letter of each space-separated word in title case. */
fun toTitleCase(text: String): String =
    text.split(' ').joinToString(" ") { word -> word.replaceFirstChar { it.titlecase() } }
