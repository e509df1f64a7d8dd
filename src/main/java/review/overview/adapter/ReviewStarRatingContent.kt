/*
 * Draws one review's star rating with ReviewRatingBar. The test tag carries the review id, so each
 * row's rating can be found on its own in UI tests.
 */
package review.overview.adapter

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import review.presentation.model.ReviewUiModel
import starrating.ReviewRatingBar

@Composable
internal fun ReviewStarRatingContent(
    review: ReviewUiModel
) {
    ReviewRatingBar(
        modifier = Modifier
            .testTag("review_item_start_test_tag_${review.id}"),
        value = review.rating
    )
}
