/*
 * Two placements, top or bottom, for an AR button.
 */
package com.renlelio.android.sharedui.product.domain.model

enum class ArButtonPosition {
    TOP, BOTTOM
}
