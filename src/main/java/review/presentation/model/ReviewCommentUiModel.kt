/*
 * A full-width comment row with a fixed type and id; expanded is mutable display state.
 */
package review.presentation.model

import app.ui.stub.ViewTypes

class ReviewCommentUiModel(
  val text: CharSequence,
  val authorLine: CharSequence
) : ViewTypes(true) {
  override val type: String = "REVIEW_COMMENT"
  override val adapterItemId: String = "REVIEW_COMMENT"
  var expanded: Boolean = false
}
