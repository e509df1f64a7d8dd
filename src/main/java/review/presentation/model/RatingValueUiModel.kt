/*
 * One selectable rating step: an id, its number and its label.
 */
package review.presentation.model

data class RatingValueUiModel(
  val id: String,
  val value: Int,
  val label: String
)
