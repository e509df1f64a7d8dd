/*
 * Preference enum parsed leniently from strings.
 */
package com.renlelio.android.core.models

enum class DigitalPreference(val value: String) {
    NONE("none"),
    DIGITAL("Digital");

    companion object {
        fun fromString(value: String?): DigitalPreference {
            // Matching ignores case, so "digital" gives DIGITAL; null or unmatched input gives
            // NONE.
            return entries.find { it.value.equals(value, ignoreCase = true) } ?: NONE
        }
    }
}
