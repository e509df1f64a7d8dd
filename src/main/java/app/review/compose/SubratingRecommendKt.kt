/*
 * Renders the subrating step of the write-review screen. For each rating question it shows a label
 * and a row of radio buttons between the first and last value labels, then a yes/no recommend
 * question. Each radio group keeps its own selection in remembered state seeded from the model. A
 * tap updates that state and also reports the choice through the callbacks. Rating buttons get
 * their semantics from SubratingSemanticsLambda and their click handling from
 * RatingOptionClickLambda.
 */
package app.review.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.compose.AppTheme
import com.renlelio.android.R
import com.renlelio.android.review.presentation.WriteReviewViewModel.ReviewScreenState
import review.presentation.model.RatingValueUiModel
import com.renlelio.android.review.presentation.view.SubratingRecommendSelection
import com.renlelio.android.ui.views.composables.CasingText

@Composable
fun SubratingRecommendSection(
    state: ReviewScreenState,
    onSubratingSelected: (String, RatingValueUiModel) -> Unit = { _, _ -> },
    onRecommendOptionSelected: (SubratingRecommendSelection) -> Unit = { _ -> },
) {
    // require throws IllegalArgumentException when state is not Subrating, so callers must show
    // this section only in that state.
    require(state is ReviewScreenState.Subrating)
    val reviewProductData = (state as ReviewScreenState.Subrating).reviewProductData
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme.spacing.small)
    ) {
        // remember inside this loop is tied to call position, so if the question list is reordered
        // or changes length, a stored selection can end up on a different question.
        reviewProductData.ratingQuestions.forEach { question ->
            val data = question.ratingQuestionData
            // The selection is seeded once from data.selectedValue. Because remember has no key,
            // later changes to the model's selectedValue are not picked up, and the group reflects
            // only taps after the first composition.
            val selectedOption = remember {
                mutableStateOf(
                    data.selectedValue?.id
                )
            }
            Spacer(modifier = Modifier.height(AppTheme.spacing.medium))
            // The content description puts the question name into a formatted resource string, so
            // screen readers hear a fuller phrase than the visible label.
            CasingText(
                text = data.name,
                style = AppTheme.typography.body,
                maxLines = 3,
                contentDescription = stringResource(id = R.string.ratings_default_subrating_question_content_desc, data.name)
            )
            Spacer(modifier = Modifier.height(AppTheme.spacing.small))
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // first() and last() throw NoSuchElementException when ratingValues is empty, so
                // each question needs at least one value. With exactly one value, both end labels
                // show the same text.
                CasingText(
                    modifier = Modifier.wrapContentWidth(),
                    text = data.ratingValues.first().label,
                    style = AppTheme.typography.label,
                    maxLines = 3
                )
                // Each value gets one equally weighted button. For a question named Quality with
                // five values, the test tags run from review_subrating_radio_button_Quality1 to
                // review_subrating_radio_button_Quality5. A button is selected when its value id
                // equals the stored id. A tap stores that id and passes the question name and the
                // value to onSubratingSelected.
                data.ratingValues.forEachIndexed { index, ratingValue ->
                    RadioButton(
                        modifier = Modifier
                            .testTag("review_subrating_radio_button_${data.name}${index + 1}")
                            .weight(1f)
                            .semantics(properties = SubratingSemanticsLambda(data, index)),
                        selected = selectedOption.value == ratingValue.id,
                        onClick = RatingOptionClickLambda(
                            selectedOption,
                            ratingValue,
                            onSubratingSelected,
                            data
                        ),
                        colors = RadioButtonDefaults.colors(
                            unselectedColor = AppTheme.colors.unselectedControl,
                            selectedColor = AppTheme.colors.selectedControl
                        )
                    )
                }
                CasingText(
                    modifier = Modifier.wrapContentWidth(),
                    text = data.ratingValues.last().label,
                    style = AppTheme.typography.label,
                    maxLines = 3
                )
            }
            Spacer(modifier = Modifier.height(AppTheme.spacing.medium))
        }
        // This Spacer uses padding rather than height, so it adds the small spacing on every side,
        // which makes it twice the small spacing tall.
        Spacer(modifier = Modifier.padding(AppTheme.spacing.small))
        CasingText(
            text = stringResource(id = R.string.ratings_good_reviews_recommend_heading),
            maxLines = 3,
            style = AppTheme.typography.title
        )
        Spacer(modifier = Modifier.height(AppTheme.spacing.medium))

        // Taken once from recommendProductQuestion.recommendSelection. After that, only taps change it, and each
        // change is reported through onRecommendOptionSelected.
        val selectedRecommendation = remember { mutableStateOf(reviewProductData.recommendProductQuestion.recommendSelection) }
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This button is selected only when the stored choice is YES. If recommendSelection
            // starts as anything other than YES or NO, both buttons appear unselected until the
            // user taps one.
            RadioButton(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.review_radio_button_size))
                    .testTag("review_subrating_recommend_radio_button_yes"),
                selected = selectedRecommendation.value == SubratingRecommendSelection.YES,
                onClick = {
                    selectedRecommendation.value = SubratingRecommendSelection.YES
                    onRecommendOptionSelected(SubratingRecommendSelection.YES)
                },
                colors = RadioButtonDefaults.colors(
                    unselectedColor = AppTheme.colors.unselectedControl,
                    selectedColor = AppTheme.colors.selectedControl
                )
            )
            Spacer(modifier = Modifier.width(AppTheme.spacing.small))
            CasingText(
                text = stringResource(id = R.string.ratings_good_reviews_recommend_yes),
                modifier = Modifier.align(Alignment.CenterVertically),
                style = AppTheme.typography.label
            )
            Spacer(modifier = Modifier.width(AppTheme.spacing.medium))
            // The No button mirrors the Yes button. Both read the same state, so choosing one
            // deselects the other, and each tap is reported once.
            RadioButton(
                modifier = Modifier
                    .size(20.dp)
                    .testTag("review_subrating_recommend_radio_button_no"),
                selected = selectedRecommendation.value == (SubratingRecommendSelection.NO),
                onClick = {
                    selectedRecommendation.value = SubratingRecommendSelection.NO
                    onRecommendOptionSelected(SubratingRecommendSelection.NO)
                },
                colors = RadioButtonDefaults.colors(
                    unselectedColor = AppTheme.colors.unselectedControl,
                    selectedColor = AppTheme.colors.selectedControl
                )
            )
            Spacer(modifier = Modifier.width(AppTheme.spacing.small))
            CasingText(
                text = stringResource(id = R.string.ratings_good_reviews_recommend_no),
                style = AppTheme.typography.label
            )
        }
    }
}
