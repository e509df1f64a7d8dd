/*
 * Enum of wishlist item states: toString returns the stored value, and fromString maps text back
 * to a state.
 */
package com.renlelio.android.core.models.wishlist

enum class ItemState(val value: String) {

    RETIRED("RETIRED"),

    UNLISTED("UNLISTED"),

    ACTIVE("ACTIVE");

    override fun toString(): String {
        return value
    }

    companion object {
        private const val RETIRED_STRING = "RETIRED"
        private const val UNLISTED_STRING = "UNLISTED"

        /**
         * Matching is exact and case-sensitive, and any text other than the two constants yields
         * ACTIVE. For example, "retired" gives ACTIVE, while "RETIRED" gives RETIRED.
         */
        fun fromString(stringValue: String): ItemState {
            return when (stringValue) {
                RETIRED_STRING -> RETIRED
                UNLISTED_STRING -> UNLISTED
                else -> ACTIVE
            }
        }
    }
}
