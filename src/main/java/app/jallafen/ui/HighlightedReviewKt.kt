/*
 * Renders a highlighted review card: a title line, a surfaced box with the review title, a
 * collapsible body, an optional read more/less toggle, the author and date, and a badge row,
 * followed by a right-aligned button that hands control back through onAverageReviewClicked.
 * HighlightedReviewContent owns the only state, a line cap and a boolean that one click handler
 * flips together. The cap drives the body's maxLines and the toggle's label and icon, while the
 * boolean gates the rating bar. ReviewAuthorAndDate and ReviewEmptyState are stateless rows that
 * the card calls near its end.
 */
package app.jallafen.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.renlelio.android.design.components.DsButtonStyle
import com.renlelio.android.pdp.R
import com.renlelio.android.pdp.domain.model.component_data.jallafen.HighlightedReview
import com.renlelio.android.ui.views.composables.CasingText
import com.renlelio.android.ui.views.composables.TextColumn
import app.compose.AppTheme
import app.compose.withColor
import app.compose.ui.TertiaryButtonComposable.TertiaryButton
import starrating.ReviewRatingBar

/**
 * Takes the review data, an average rating that is drawn only in the expanded state, a title
 * placed above the box, and a callback wired only to the bottom button.
 */
@Composable
fun HighlightedReviewContent(
    highlightedReview: HighlightedReview,
    averageRating: Double,
    componentTitle: String,
    onAverageReviewClicked: () -> Unit,
) {
    // Int.MAX_VALUE is the no-limit value; the review text starts capped at 3 lines, the only
    // other value. rememberSaveable keeps it across recreation.
    var textCount by rememberSaveable { mutableIntStateOf(3) }
    // This flag is flipped on every click together with textCount, so the two always change as a
    // pair. It starts false while textCount starts at 3.
    var isBasketItemActive by rememberSaveable { mutableStateOf(false) }

    // animateContentSize here animates the height change when the body grows or the rating bar
    // appears, so the card does not jump.
    Column(
        Modifier.testTag("jallaFenParentLayout")
            .background(colorResource(R.color.neutralInverse), RectangleShape)
            .wrapContentHeight()
            .animateContentSize()
    ) {
        CasingText(
            modifier = Modifier.wrapContentWidth().padding(start = AppTheme.spacing.large),
            text = componentTitle,
            style = AppTheme.typography.bodyBold().withColor(AppTheme.colors.neutral)
        )

        // Modifier order matters: the first padding leaves a margin, the background paints inside
        // it, and the second padding insets the content from the surface edge.
        Column(
            Modifier.padding(AppTheme.spacing.large)
                .background(colorResource(R.color.neutralSurface), RectangleShape)
                .padding(AppTheme.spacing.large)
        ) {
            CasingText(
                modifier = Modifier.fillMaxWidth(),
                text = highlightedReview.reviewTitle,
                style = AppTheme.typography.headingSmall().withColor(AppTheme.colors.neutral)
            )

            // With textCount at 3 the body is cut to three lines, and with Int.MAX_VALUE it has no
            // practical cap, so a four-line review shows one extra line after expanding.
            TextColumn(
                modifier = Modifier.padding(top = AppTheme.spacing.large).fillMaxWidth().animateContentSize(),
                text = highlightedReview.reviewCopy,
                style = AppTheme.typography.body().withColor(AppTheme.colors.neutral),
                maxLines = textCount
            )

            // The rating bar shows only while the flag is true, which matches the expanded
            // no-limit state.
            if (isBasketItemActive) {
                Spacer(modifier = Modifier.height(AppTheme.spacing.large))

                // ratingText comes from Double.toString, so 4.5 shows as "4.5" and 4.0 as "4.0",
                // with no rounding or locale formatting.
                ReviewRatingBar(
                    rating = averageRating,
                    ratingText = averageRating.toString()
                )
            }

            Spacer(modifier = Modifier.height(AppTheme.spacing.large))

            // When this is false, nothing else writes textCount, so the body stays capped at three
            // lines and the rating bar stays hidden.
            if (highlightedReview.isShowMoreBtnVisible) {
                val text: String
                val icon: Int
                // Any cap other than Int.MAX_VALUE, which in practice means 3, gives the read more
                // label with a down arrow. The expanded state gives read less with an up arrow.
                if (textCount != Int.MAX_VALUE) {
                    text = stringResource(R.string.pdp_review_read_more)
                    icon = R.drawable.icon_arrow_down_thick
                } else {
                    text = stringResource(R.string.pdp_review_read_less)
                    icon = R.drawable.icon_arrow_up_thick
                }

                // The first click moves textCount from 3 to Int.MAX_VALUE and the flag from false
                // to true. The next click reverses both, so the label, the line cap and the rating
                // bar change in step.
                TertiaryButton(
                    text = text,
                    iconEndRes = icon,
                    style = DsButtonStyle.TonalLight,
                    tag = "jallaFenReadMoreBtn",
                    onClick = {
                        textCount = if (textCount == Int.MAX_VALUE) 3 else Int.MAX_VALUE
                        isBasketItemActive = !isBasketItemActive
                    }
                )

                Spacer(modifier = Modifier.height(AppTheme.spacing.large))
            }

            // The divider separates the review body and toggle from the author and badge rows.
            Divider()
            Spacer(modifier = Modifier.height(AppTheme.spacing.large))

            Column {
                ReviewAuthorAndDate(highlightedReview)
                Spacer(modifier = Modifier.height(AppTheme.spacing.small))
                ReviewEmptyState()
            }
        }

        // fillMaxWidth with Arrangement.End pushes the button to the right edge, outside the
        // surfaced box.
        Row(
            Modifier.fillMaxWidth().padding(end = AppTheme.spacing.large),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // The click is passed straight to the caller and changes no local state.
            TertiaryButton(
                text = stringResource(R.string.pdp_review_see_average_reviews),
                iconEndRes = R.drawable.icon_arrow_right_thick,
                onClick = onAverageReviewClicked
            )
        }
    }
}

/**
 * Shows the bold user name and the subtler date side by side, both exactly as the model supplies
 * them, with no formatting.
 */
@Composable
fun ReviewAuthorAndDate(review: HighlightedReview) {
    Row(
        Modifier.wrapContentWidth(),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CasingText(
            text = review.userName,
            style = AppTheme.typography.bodyBold().withColor(AppTheme.colors.neutral)
        )
        CasingText(
            text = review.date,
            style = AppTheme.typography.bodySmall().withColor(AppTheme.colors.neutralSubtle)
        )
    }
}

/**
 * Takes no input, so every review shows the same badge image and fixed caption. The null
 * contentDescription makes accessibility services skip the image.
 */
@Composable
fun ReviewEmptyState() {
    Row(
        Modifier.wrapContentWidth(),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.xSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            modifier = Modifier.size(AppTheme.spacing.xLarge),
            painter = painterResource(R.drawable.review_badge_image),
            contentDescription = null
        )

        CasingText(
            modifier = Modifier.wrapContentWidth(),
            text = stringResource(R.string.sales_message_1_line_2),
            style = AppTheme.typography.caption()
        )
    }
}
