/*
 * Maps each constant to a fixed string; the when expression is exhaustive, so any new constant
 * needs its own branch.
 */
package com.renlelio.android.ar

enum class ARType {
    LIPSTICK,
    VIEW_IN_ROOM;

    val string: String
        get() = when (this) {
            LIPSTICK -> "lipstick"
            VIEW_IN_ROOM -> "inRoom"
        }
}
