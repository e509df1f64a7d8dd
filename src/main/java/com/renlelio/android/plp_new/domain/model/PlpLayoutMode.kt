/*
 * Two product list layout modes, each paired with a lowercase string value.
 */
package com.renlelio.android.plp_new.domain.model

enum class PlpLayoutMode(val value: String) {
    SINGLE_VIEW("single_view"),
    GRID_VIEW("grid_view")
}
