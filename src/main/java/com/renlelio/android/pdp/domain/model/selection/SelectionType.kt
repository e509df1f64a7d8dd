/*
 * Enumerates the variant selection modes, each paired with its serialized string value.
 */
package com.renlelio.android.pdp.domain.model.selection

enum class SelectionType(val value: String) {
    SINGLE("single"),
    COLOUR_AND_SIZE("colourAndSize"),
    COLOUR("colourOnly"),
    SIZE("sizeOnly");

    companion object {
        fun fromString(value: String): SelectionType? {
            // Matching is exact and case-sensitive, so an unknown or differently cased string
            // gives null.
            return entries.find { it.value == value }
        }
    }
}
