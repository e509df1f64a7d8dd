/*
 * Two product kinds whose toString gives their text; fromString matches that text ignoring case.
 */
package com.renlelio.android.core.models.enums

enum class ProductType(internal val type: String) {
    DEFAULT("standard product"),
    FBL("fbl");

    override fun toString(): String {
        return type
    }

    companion object {
        /**
         * Null or unmatched text falls back to DEFAULT; for example "Fbl" gives FBL, but "fbl "
         * with a trailing space gives DEFAULT.
         */
        fun fromString(text: String?): ProductType {
            text?.let { t ->
                ProductType.entries.firstOrNull { t.equals(it.type, ignoreCase = true) }
                    ?.let { return it }
            }
            return DEFAULT
        }
    }
}
