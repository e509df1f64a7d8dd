/*
 * A rating question's name, its allowed values and the current choice.
 */
package review.presentation.model

data class RatingQuestionData(
  val name: String,
  val ratingValues: List<RatingValueUiModel>
) {
  /**
   * Declared in the body, so equals, hashCode and copy ignore it.
   */
  var selectedValue: RatingValueUiModel? = null
}
