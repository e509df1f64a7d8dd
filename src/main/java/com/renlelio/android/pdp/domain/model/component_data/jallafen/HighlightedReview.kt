/*
 * Holds the display data for one highlighted review and its rating.
 */
package com.renlelio.android.pdp.domain.model.component_data.jallafen

data class HighlightedReview(
    val userName: String,
    val reviewTitle: String,
    var date: String,
    val location: String,
    val reviewCopy: String,
    val overallRating: OverallRating
) {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it.
     */
    var isShowMoreBtnVisible: Boolean = false
}
