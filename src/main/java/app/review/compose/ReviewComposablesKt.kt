/*
 * Renders a read-only preview of a written product review, with a consent checkbox for the terms.
 * ReviewDetailScreen is the entry point. It stacks the product and username header from
 * UsernameSection, the review title and body, and the answered rating questions laid out two per
 * line by ReviewItemRows and ReviewDetailRow. It also adds an edit button and a terms row below
 * the scrolling area. All data comes from a ReviewScreenState.Preview, and every user action goes
 * out through callbacks. So the caller must supply new state, such as an updated termsSelected,
 * before anything on screen changes.
 */
package app.review.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import coil.compose.AsyncImage
import com.google.android.material.button.MaterialButton
import com.renlelio.android.review.presentation.WriteReviewViewModel.ReviewScreenState
import review.presentation.model.RatingQuestionData
import com.renlelio.android.ui.views.composables.ClickableMessage
import com.renlelio.android.ui.views.composables.CasingText
import com.renlelio.android.ui.views.joyfully_bold.ButtonSize
import com.renlelio.android.ui.views.joyfully_bold.ButtonStyle
import com.renlelio.android.ui.views.joyfully_bold.ButtonTertiaryStyle
import com.renlelio.android.ui.views.joyfully_bold.UnderlineButtonColor
import com.renlelio.android.ui.views.joyfully_bold.UnderlineButtonSize
import app.compose.AppTheme
import app.compose.ui.dialogColors
import app.button2.ButtonContent
import app.button2.UnderlineButtonComposable
import app.button2.UnderlineButtonModel
import app.button2.ButtonModel
import app.button2.ButtonIcon
import starrating.ReviewRatingBar

/**
 * Shows one answered question as a "name: label" pair. The `!!` on selectedValue means callers
 * must pass only answered questions, which ReviewItemRows ensures by filtering first. fraction
 * sets how much of the available width this row claims inside its parent.
 */
@Composable
fun ReviewDetailRow(fraction: Float, ratingQuestionData: RatingQuestionData) {
    Row(
        modifier = Modifier
            .fillMaxWidth(fraction)
            .padding(end = AppTheme.spacing.small)
    ) {
        CasingText(
            text = "${ratingQuestionData.name}: ",
            style = AppTheme.typography.bodySmall
        )


        CasingText(
            text = ratingQuestionData.selectedValue!!.label,
            style = AppTheme.typography.body
        )
    }
}

/**
 * Builds the header: an optional product image, then a column with the title, the rating bar, and
 * the username with an edit link.
 */
@Composable
fun UsernameSection(
    content: ReviewScreenState.Preview,
    onEditUsernameClicked: () -> Unit,
) {
    val data = content.reviewProductData
    Row {
        // A blank URL skips both the image and its trailing spacer, so the text column starts at
        // the left edge with no gap.
        if (data.imageUrl.isNotBlank()) {
            AsyncImage(
                model = data.imageUrl,
                contentDescription = data.productTitle,
                modifier = Modifier
                    .wrapContentSize()
                    .width(dimensionResource(id = R.dimen.review_product_image_width))
            )
            Spacer(modifier = Modifier.width(AppTheme.spacing.large))
        }
        Column {
            CasingText(
                text = data.productTitle,
                style = AppTheme.typography.heading
            )
            Spacer(modifier = Modifier.height(AppTheme.spacing.small))
            // productRating is shown both as the bar value and inside the accessibility string.
            // The review count passed here is fixed at zero.
            ReviewRatingBar(
                rating = data.productRating.toDouble(),
                reviewCount = 0,
                contentDescription = stringResource(id = R.string.rating_content_description, data.productRating)
            )
            Spacer(modifier = Modifier.height(AppTheme.spacing.small))
            Row(modifier = Modifier.fillMaxWidth()) {
                // weight(1f) makes the username take all width left over after the edit button,
                // which pushes the button to the row's end.
                CasingText(
                    text = data.username,
                    modifier = Modifier.weight(1f)
                )
                UnderlineButtonComposable(
                    onClick = onEditUsernameClicked,
                    model = UnderlineButtonModel(
                        size = UnderlineButtonSize.SMALL,
                        color = UnderlineButtonColor.BLACK,
                        padded = false,
                        text = stringResource(id = R.string.bespoke_edit)
                    ),
                    contentDescription = stringResource(id = R.string.modify_text)
                )
            }
        }
    }
}

/**
 * Lays out only the questions that have a selected value, two per line. For example, five answered
 * questions chunk into [2, 2, 1], giving two paired rows and one full-width row. No answered
 * questions renders nothing.
 */
@Composable
fun ReviewItemRows(
    preview: ReviewScreenState.Preview,
) {
    val ratingQuestions =
        preview.reviewProductData.ratingQuestions.filter { it.ratingQuestionData.selectedValue != null }

    ratingQuestions.chunked(2).forEach { rowItems ->
        if (rowItems.size == 2) {
            // In a Row, fillMaxWidth measures against the space still free. So the first item at
            // 0.5f takes half the width, and the second at 1f fills the remaining half.
            Row {
                ReviewDetailRow(
                    ratingQuestionData = rowItems[0].ratingQuestionData,
                    fraction = 0.5f
                )
                ReviewDetailRow(
                    ratingQuestionData = rowItems[1].ratingQuestionData,
                    fraction = 1f
                )
            }
        } else {
            ReviewDetailRow(
                ratingQuestionData = rowItems[0].ratingQuestionData,
                fraction = 1f
            )
        }

        // Added after every chunk, including the last, so spacing also follows the final row.
        Spacer(modifier = Modifier.height(AppTheme.spacing.small))
    }
}

/**
 * Root layout of the preview screen. The summary scrolls while the terms row stays visible
 * underneath it.
 */
@Composable
fun ReviewDetailScreen(
    state: ReviewScreenState.Preview,
    onTermsCheckedChanged: (Boolean) -> Unit,
    onTermsClicked: (String) -> Unit,
    onEditReviewClicked: () -> Unit,
    onEditUsernameClicked: () -> Unit,
) {
    val content = state

    // Resolved here because stringResource is composable and cannot be called inside the
    // non-composable semantics lambda below. The same text also serves as the ClickableMessage
    // label.
    val contentDescription = stringResource(id = R.string.consent_to_terms)
    Column {
        // Scrollable review summary takes the space left above the terms row
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .verticalScroll(rememberScrollState())
                .weight(1f)
        ) {
            // The surface background and padding wrap the content inside the scroll area, so they
            // scroll together with the text.
            Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .background(AppTheme.colors.surface)
                    .padding(AppTheme.spacing.medium)
            ) {
                UsernameSection(
                    content = content,
                    onEditUsernameClicked = onEditUsernameClicked,
                )

                Spacer(modifier = Modifier.height(AppTheme.spacing.large))
                CasingText(
                    text = content.reviewProductData.reviewTitle,
                    style = AppTheme.typography.body
                )
                Spacer(modifier = Modifier.height(AppTheme.spacing.small))
                CasingText(
                    text = content.reviewProductData.review,
                    style = AppTheme.typography.body
                )
                Spacer(modifier = Modifier.height(AppTheme.spacing.large))
                ReviewItemRows(preview = content)
                ButtonContent(
                    buttonStyle = R.style.EditReviewButton,
                    clickCallBack = { onEditReviewClicked() },
                    model = ButtonModel(
                        style = ButtonStyle.TERTIARY,
                        buttonSize = ButtonSize.SMALL,
                        tertiaryStyle = ButtonTertiaryStyle.TONAL_DARK,
                        icon = ButtonIcon(R.drawable.ic_edit, MaterialButton.ICON_GRAVITY_TEXT_END),
                        text = stringResource(id = R.string.edit_review)
                    )
                )
                Spacer(modifier = Modifier.height(AppTheme.spacing.small))
            }
        }
        Row {
            // A controlled checkbox: it shows termsSelected from state and only reports the new
            // value. Without updated state from the caller it stays as drawn.
            Checkbox(
                checked = content.reviewProductData.termsSelected,
                onCheckedChange = onTermsCheckedChanged,
                modifier = Modifier.semantics { this.contentDescription = contentDescription },
                colors = dialogColors()
            )
            ClickableMessage(
                modifier = Modifier.align(Alignment.CenterVertically),
                text = stringResource(id = R.string.consent_to_terms),
                color = AppTheme.colors.link,
                fullText = stringResource(id = R.string.consent_to_terms_long),
                style = AppTheme.typography.bodySmall,
                onClick = { onTermsClicked(content.termsUrl) }
            )
        }
    }
}
