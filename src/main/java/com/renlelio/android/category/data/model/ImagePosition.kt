/*
 * Lists image placements, each paired with the lowercase string it carries.
 */
package com.renlelio.android.category.data.model

enum class ImagePosition(val position: String) {
    TOP("top"),
    BOTTOM("bottom"),
    NO_POSITION("");

    companion object
}
