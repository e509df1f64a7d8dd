/*
 * Groups a summary with the review, overall-rating and filter items, each held as a ViewTypes
 * list.
 */
package review

import app.compose.util.MiscUtils
import app.ui.stub.ViewTypes

data class RatingsAndReviewsData(
    val summary: MiscUtils,
    val reviews: List<ViewTypes>,
    val overallRating: List<ViewTypes>,
    val filters: List<ViewTypes>
)
