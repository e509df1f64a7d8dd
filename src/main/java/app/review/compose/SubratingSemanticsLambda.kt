package app.review.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import review.presentation.model.RatingQuestionData

/**
 * Semantics block that describes a subrating radio button by its rating value label.
 */
internal class SubratingSemanticsLambda(
    val data: RatingQuestionData,
    val index: Int,
) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * This label replaces the button's default description. index must lie within ratingValues, or
     * the lookup throws.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = data.ratingValues[index].label
    }
}
