/*
 * Lists the two view modes, each paired with a fixed lowercase string value.
 */
package com.renlelio.android.plp.model

enum class PlpViewMode(val value: String) {
    SINGLE_VIEW("single_view"),
    GRID_VIEW("grid_view")
}
