/*
 * Shows the overall rating header as a ReviewRatingBar with the average value and the total review
 * count.
 */
package review.overview.adapter

import androidx.compose.runtime.Composable
import review.presentation.model.ReviewOverallRatingHeaderUiModel
import starrating.ReviewRatingBar

@Composable
internal fun ReviewRatingContent(
    rating: ReviewOverallRatingHeaderUiModel,
) {
    ReviewRatingBar(
        value = rating.averageValue,
        reviewsTotal = rating.reviewsTotal,
    )
}
