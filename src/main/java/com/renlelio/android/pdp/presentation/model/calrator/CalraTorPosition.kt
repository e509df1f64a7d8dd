/*
 * Two-valued vertical position; isTop is true only for TOP.
 */
package com.renlelio.android.pdp.presentation.model.calrator

enum class CalraTorPosition {
    TOP, BOTTOM;

    fun isTop(): Boolean = this == TOP
}
