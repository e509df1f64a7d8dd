/*
 * A full-width row for one rating level, with its review count against the total, keyed by label.
 */
package review.presentation.model

import app.ui.stub.ViewTypes

data class ReviewOverallRatingItemUiModel(
  val reviewsTotal: Int,
  val reviewsCount: Int,
  val order: Int,
  val label: String,
  val selected: Boolean
) : ViewTypes(true) {
  override val type: String = "REVIEW_OVERALL_RATING_ITEM"
  override val adapterItemId: String = label
}
