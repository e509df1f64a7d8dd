/*
 * Wraps a rating question as a full-width adapter row whose item id is the question's name.
 */
package review.presentation.model

import app.ui.stub.ViewTypes

data class RatingQuestionUiModel(
  val ratingQuestionData: RatingQuestionData,
  override val type: String = "WRITE_REVIEW_RATING_QUESTION",
  override val adapterItemId: String = ratingQuestionData.name
) : ViewTypes(true)
