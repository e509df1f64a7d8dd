/*
 * A full-width header row showing the average rating against a maximum, plus the review total.
 */
package review.presentation.model

import app.ui.stub.ViewTypes

data class ReviewOverallRatingHeaderUiModel(
  val averageValue: Float,
  val maxValue: Int,
  val reviewsTotal: Int
) : ViewTypes(true) {
  override val type: String = "REVIEW_OVERALL_RATING_HEADER"
  override val adapterItemId: String = "REVIEW_OVERALL_RATING_HEADER"
  /**
   * For example, 4.5f and 5 give "4.5 / 5".
   */
  val displayValue = "$averageValue / $maxValue"
}
