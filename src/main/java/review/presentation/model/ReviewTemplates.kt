/*
 * Product image, title, category, rating questions and recommend question, kept together.
 */
package review.presentation.model

data class ReviewTemplates(
  val imageUrl: String,
  val productTitle: String,
  val ratingQuestions: List<RatingQuestionUiModel>,
  val recommendProductQuestion: SubratingRecommendProductUiModel,
  val category: String
)
