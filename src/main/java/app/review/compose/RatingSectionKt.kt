/*
 * Renders the overall-rating step of the review screen from an OverallRating2 state. It shows the
 * product image and title, a prompt, a star row that starts at the stored rating, and an
 * information banner. Star taps are not kept here. Each one goes straight to onStarRatingSelected,
 * so the caller holds the rating and supplies it again through state.
 */
package app.review.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import coil.compose.AsyncImage
import com.renlelio.android.design.components.DsMessageBlockStyle
import com.renlelio.android.review.R
import com.renlelio.android.review.presentation.WriteReviewViewModel.ReviewScreenState
import com.renlelio.android.ui.views.composables.CasingText
import app.compose.ui.MessageBlock
import starrating.StarRatingRow
import app.compose.AppTheme

/**
 * Takes the whole screen state rather than just the product data. With the default no-op callback,
 * taps on the star row have no effect.
 */
@Composable
fun RatingSection(
    state: ReviewScreenState,
    onStarRatingSelected: (Int) -> Unit = {},
) {
    // Callers must pass OverallRating2; any other state throws IllegalArgumentException. The
    // check also smart-casts state, so reviewProductData can be read below.
    require(state is ReviewScreenState.OverallRating2)
    // The outer column only centres its child. The inner column can call weight(1f) because it
    // sits inside this ColumnScope.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // with() brings imageUrl, productTitle and productRating from reviewProductData into
        // scope, so the children below can read them without a prefix.
        with(state.reviewProductData) {
            // weight(1f) gives this column the height the outer column has left, which bounds the
            // scroll area. Scrolling keeps long titles and the banner reachable on short screens.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                AsyncImage(
                    model = imageUrl,
                    contentDescription = productTitle,
                    modifier = Modifier.wrapContentSize(),
                )
                CasingText(
                    text = productTitle,
                    modifier = Modifier.padding(AppTheme.spacing.medium),
                    maxLines = 3,
                    style = AppTheme.typography.title,
                )
                CasingText(
                    text = "Rate this product",
                    style = AppTheme.typography.body,
                )
                // productRating only sets the starting stars. Each selection is passed on to
                // onStarRatingSelected unchanged.
                StarRatingRow(
                    initialRating = productRating,
                    onRatingSelected = onStarRatingSelected,
                )
                Spacer(modifier = Modifier.size(AppTheme.spacing.medium))

                // The INCENTIVE_BANNER test tag lets UI tests find this banner.
                MessageBlock(
                    style = DsMessageBlockStyle.Information,
                    modifier = Modifier.testTag("INCENTIVE_BANNER"),
                    title = stringResource(id = R.string.jc_review_rating_information_title),
                    message = stringResource(id = R.string.jc_review_rating_information_description),
                    iconResId = R.drawable.ic_incentive,
                    actionText = stringResource(id = R.string.jc_review_rating_information_link),
                )
                // Trailing space keeps the banner away from the bottom edge when the column is
                // scrolled to its end.
                Spacer(modifier = Modifier.size(AppTheme.spacing.extraLarge))
            }
        }
    }
}
