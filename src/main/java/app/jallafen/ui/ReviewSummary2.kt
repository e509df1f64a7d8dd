/*
 * Renders a review summary tile: a fixed-height box with a two-band colored background, and on top
 * of it a padded column holding the title and a rating row. ReviewSummaryContent builds the tile
 * and hands rating and reviewCount unchanged to ReviewRatingRow, which stacks the star bar above
 * the review count. Only the rating row reacts to taps, by invoking the caller's callback; the
 * title and the background bands are not clickable.
 */
package app.jallafen.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.renlelio.android.R
import androidx.compose.material3.Text
import starrating.ReviewRatingBar
import androidx.compose.ui.res.dimensionResource
import app.compose.AppTheme
import app.compose.withoutPadding
import app.compose.withColor

@Composable
fun ReviewSummaryContent(
    title: String,
    rating: Double,
    reviewCount: Int,
    onReviewSummaryClicked: () -> Unit,
) {
    // The tile's height comes from a dimension resource, and the Box layers the background column
    // and the content column at the same position, centering the content.
    Box(
        modifier = Modifier
            .height(dimensionResource(R.dimen.product_tile_dimension)),
        contentAlignment = Alignment.Center
    ) {
        // Two-tone background: upper two thirds and lower third
        Column {
            Box(
                modifier = Modifier.fillMaxWidth().weight(2f, fill = true)
                    .background(colorResource(R.color.review_summary_top_background), RectangleShape)
            )
            Box(
                modifier = Modifier.fillMaxWidth().weight(1f, fill = true)
                    .background(colorResource(R.color.review_summary_bottom_background), RectangleShape)
            )
        }
        Column(
            modifier = Modifier
                .padding(AppTheme.dimens.small)
                .wrapContentHeight()
        ) {
            Text(
                text = title,
                style = AppTheme.typography.body.withColor(AppTheme.colors.text),
                modifier = Modifier.wrapContentWidth()
            )
            Spacer(
                modifier = Modifier
                    .height(AppTheme.dimens.extraSmall)
            )
            // fillMaxSize lets the row take all space left in the padded column below the title,
            // so the tinted, tappable area reaches the padding edge. The background is applied
            // before clickable, so both cover the same bounds.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(R.color.review_summary_row_background), RectangleShape)
                    .clickable { onReviewSummaryClicked() },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.format_review_rating, "$rating"),
                    style = AppTheme.typography.subtitle.withColor(AppTheme.colors.text),
                    modifier = Modifier.wrapContentWidth().padding(start = AppTheme.dimens.small)
                )
                ReviewRatingRow(rating, reviewCount)
            }
        }
    }
}
@Composable
fun ReviewRatingRow(
    rating: Double,
    reviewCount: Int,
) {
    Column(modifier = Modifier.padding(start = AppTheme.dimens.small).wrapContentHeight()) {
        // The test tag lets UI tests locate the star bar by the name "starRating".
        ReviewRatingBar(Modifier.testTag("starRating"), rating)
        Spacer(
            modifier = Modifier
                .height(AppTheme.dimens.extraSmall)
        )
        Text(
            text = stringResource(R.string.format_review_count, "$reviewCount"),
            style = AppTheme.typography.caption.withoutPadding().withColor(AppTheme.colors.secondary)
        )
    }
}
