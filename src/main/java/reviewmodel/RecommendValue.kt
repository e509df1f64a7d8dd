package reviewmodel

import review.presentation.model.SubratingRecommendProductUiModel

/** The id of the bottom-line question's value labelled [label] ("Yes" or "No"), or "" when it has none. */
fun SubratingRecommendProductUiModel.recommendValue(label: String): String =
    ratingQuestion.ratingValues.firstOrNull { it.label == label }?.id.orEmpty()
