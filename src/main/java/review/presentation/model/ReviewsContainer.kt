package review.presentation.model

/**
 * The questions of the review being written, as the product's review templates give them. (The
 * reviews list's own container is review.ReviewsContainer.)
 */
data class ReviewsContainer(
    val productName: String = "",
    val ratingQuestions: List<RatingQuestionUiModel> = emptyList(),
    val bottomLineQuestion: SubratingRecommendProductUiModel = SubratingRecommendProductUiModel(),
)
