/*
 * Three-way result of a version comparison, each carrying the sign it maps from.
 */
package com.renlelio.android

/**
 * Version compare result
 */
enum class VersionCompareResult(val value: Int) {
    RIGHT_IS_LATEST(-1),
    EQUALS_OR_UNDETERMINED(0),
    LEFT_IS_LATEST(1);

    companion object {
        /**
         * Any integer other than -1 or 1, such as 0 or 5, maps to EQUALS_OR_UNDETERMINED.
         */
        fun valueOf(x: Int): VersionCompareResult {
            return when (x) {
                -1 -> RIGHT_IS_LATEST
                1 -> LEFT_IS_LATEST
                else -> EQUALS_OR_UNDETERMINED
            }
        }
    }
}
