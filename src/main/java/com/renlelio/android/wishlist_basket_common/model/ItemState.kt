/*
 * Lists item states whose toString gives back the wire string, and fromString maps that string
 * back to a state.
 */
package com.renlelio.android.wishlist_basket_common.model

public enum class ItemState(public val value: String) {
    RETIRED("RETIRED"),
    UNLISTED("UNLISTED"),
    ACTIVE("ACTIVE");

    override fun toString(): String {
        return value
    }

    public companion object {
        private const val UNLISTED_STRING = "UNLISTED"
        private const val RETIRED_STRING = "RETIRED"

        /**
         * The match is exact and case-sensitive, so any other input, such as lowercase "retired",
         * yields ACTIVE.
         */
        public fun fromString(stringValue: String): ItemState {
            return when(stringValue) {
                UNLISTED_STRING -> UNLISTED
                RETIRED_STRING -> RETIRED
                else -> ACTIVE
            }
        }
    }
}
