/*
 * Pairs a reviews container with the selected filters and exposes its rating summary and overall
 * ratings.
 */
package review

data class CompositeReviewOverallRating(
    val review: ReviewsContainer,
    val selectedFilters: ReviewsFilters
) {
    val ratingSummary: RatingSummary = review.ratings
    val filters: List<ReviewDraft> = review.overallRatings
}
