package com.renlelio.android.pdp.presentation.model.type

/**
 * Available Highlighted Brand Header to display on PDP.
 *
 */
enum class BrandHeaderType(val value: String) {
    DIOR("dior"),
    DIOR_BACKSTAGE("dior backstage"),
    CHANEL("chanel");

    companion object {
        fun fromString(value: String): BrandHeaderType? {
            // Matching is exact and case-sensitive. Unknown or differently cased text returns
            // null.
            return entries.toTypedArray().lastOrNull { it.value == value }
        }
    }
}
