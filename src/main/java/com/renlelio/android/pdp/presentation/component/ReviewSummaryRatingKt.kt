/*
 * Shows a review summary's average rating and review count in a ReviewRatingBar, padded by
 * margin_20 horizontally and margin_80 vertically. Taps are passed to onClick, which by default
 * does nothing.
 */
package com.renlelio.android.pdp.presentation.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.renlelio.android.R
import com.renlelio.android.pdp.domain.model.component_data.review_summary.ReviewSummary
import starrating.ReviewRatingBar
import androidx.compose.ui.res.dimensionResource

@Composable
fun ReviewSummaryRating(data: ReviewSummary, onClick: () -> Unit = {}) {
    val horizontalPadding = dimensionResource(id = R.dimen.margin_20)
    val verticalPadding = dimensionResource(id = R.dimen.margin_80)
    // The "starRating" test tag lets UI tests find this node, so tests that look it up depend on
    // that exact string.
    ReviewRatingBar(modifier = Modifier
        .padding(
            start = horizontalPadding,
            top = verticalPadding,
            end = horizontalPadding,
            bottom = verticalPadding
        )
        .testTag("starRating"), rating = data.averageRating, numberOfReviews = data.numberOfReviews, onClick = onClick)
}
