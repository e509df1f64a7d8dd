package app.jallafen.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.renlelio.android.pdp.domain.model.component_data.jallafen.JallaFen
import com.renlelio.android.pdp.domain.model.component_data.highlightedRatingReview.HighlightedRatingReview

@Composable
fun JallaFenContent(
    jallaFen: JallaFen,
    highlightedRatingReview: HighlightedRatingReview,
    onAverageReviewClicked: () -> Unit,
    onReviewSummaryClicked: () -> Unit,
) {
    Column(modifier = Modifier) {
        // The summary is placed above the highlighted review.
        ReviewSummaryContent(
            title = highlightedRatingReview.componentTitle,
            rating = highlightedRatingReview.averageRating,
            reviewCount = highlightedRatingReview.numberOfReviews,
            onReviewSummaryClicked = onReviewSummaryClicked
        )
        // The arguments are positional: review, rating, title, callback. The title comes from
        // jallaFen, and the rating is the same value given to the summary.
        HighlightedReviewContent(
            jallaFen.highlightedReview,
            highlightedRatingReview.averageRating,
            jallaFen.title,
            onAverageReviewClicked)
    }
}
