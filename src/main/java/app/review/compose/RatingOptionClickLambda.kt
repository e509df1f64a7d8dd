package app.review.compose

import androidx.compose.runtime.MutableState
import review.presentation.model.RatingQuestionData
import review.presentation.model.RatingValueUiModel

/**
 * Click handler of a subrating radio button: stores the chosen value and reports it.
 */
internal class RatingOptionClickLambda(
    val selectedOption: MutableState<String?>,
    val ratingValue: RatingValueUiModel,
    val onSelect: (String, RatingValueUiModel) -> Unit,
    val data: RatingQuestionData,
) : () -> Unit {
    override fun invoke() {
        // Local state is set first, so the button shows as selected whatever onSelect does. The
        // callback gets the question name.
        selectedOption.value = ratingValue.id
        onSelect(data.name, ratingValue)
    }
}
