/*
 * Wraps a brand name and derives case-insensitive brand checks and the two headings shown for it.
 */
package com.renlelio.android.product_common.models

data class Brand(val name: String) {
    companion object {
        const val ANYDAY = "ANYDAY"
        const val JOHN_LEWIS = "Example Retail"
        const val DIOR = "dior"
        const val DIOR_BACKSTAGE = "dior backstage"
    }

    /**
     * True whenever the name contains ANYDAY in any case, so "Anyday Kids" also counts.
     */
    val isAnyDay: Boolean
        get() = this.name.equals(ANYDAY, ignoreCase = true) ||
            this.name.contains(ANYDAY, ignoreCase = true)

    val isRenleLio: Boolean
        get() = this.name.equals(JOHN_LEWIS, ignoreCase = true)

    val isAnyDior: Boolean
        get() = this.name.equals(DIOR, ignoreCase = true) ||
            this.name.equals(DIOR_BACKSTAGE, ignoreCase = true)

    /**
     * For "anyday", firstHeading is JOHN_LEWIS and secondHeading is ANYDAY; for "Dior" they are
     * "Dior" and empty.
     */
    val firstHeading: String
        get() = when {
            this.isAnyDay -> JOHN_LEWIS
            else -> this.name
        }

    val secondHeading: String
        get() = when {
            this.isAnyDay -> ANYDAY
            else -> ""
        }
}
