/*
 * Stores a string in a Bundle under the narrowest type it parses to, trying boolean first, then
 * int, then string.
 */
package app.util2

import android.os.Bundle

/**
 * "true" stores Boolean true and "7" stores Int 7; null and the literal "null" both store a null
 * string.
 */
fun Bundle.putParsedValue(key: String, value: String?) = when {
    value?.parseToBooleanOrNull() != null -> putBoolean(key, value.parseToBooleanOrNull()!!)
    value?.toIntOrNull() != null -> putInt(key, value.toIntOrNull()!!)
    else -> putString(key, value?.takeUnless { it == "null" })
}

fun String.parseToBooleanOrNull(): Boolean? = when (this) {
    "true" -> true
    "false" -> false
    else -> null
}
