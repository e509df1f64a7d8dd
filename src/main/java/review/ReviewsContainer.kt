/*
 * Holds the loaded reviews with their summary, rating summary and overall ratings, the last two
 * read by CompositeReviewOverallRating.
 */
package review

import app.compose.util.MiscUtils

class ReviewsContainer {
    val summary = MiscUtils()
    var reviews: List<Review> = listOf()
    val ratings = RatingSummary()
    var overallRatings: List<ReviewDraft> = listOf()
}
