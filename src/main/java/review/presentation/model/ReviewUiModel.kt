/*
 * A full-width review row with texts, rating, images, feedback counts and an optional comment,
 * plus derived flags for which parts show. The feedback counts and the useful-click flag are
 * constructor vars, so they change in place and also change equals and hashCode. The id, as a
 * string, is the adapter item id.
 */
package review.presentation.model

import android.annotation.SuppressLint
import app.ui.stub.ViewTypes

data class ReviewUiModel(
  val id: Int,
  val title: String,
  val text: String,
  val userAndCreatedDate: CharSequence,
  val rating: Float,
  val externalSource: String,
  val isFeatured: Boolean,
  val reviewImageUiModels: List<ReviewImageUiModel>,
  var positiveFeedbackCount: Int,
  var negativeFeedbackCount: Int,
  var usefulButtonClicked: Boolean = false,
  val attributes: List<CharSequence>,
  val sampleBadge: CharSequence,
  val comment: ReviewCommentUiModel?,
  override val type: String = "REVIEW",
  override val adapterItemId: String = id.toString()
) : ViewTypes(true) {

  // No-arg constructor that must not be used: it always throws.
  @SuppressLint("DenyListedApi")
  constructor() :
    this(
      throw NullPointerException(),
      "",
      "",
      "",
      0f,
      "",
      false,
      listOf(),
      0,
      0,
      false,
      listOf(),
      "",
      null
    )

  /** The row's parts that show only when the review has them. */
  val showReviewItemStartRating: Boolean get() = isFeatured
  val showImageCarousels: Boolean get() = reviewImageUiModels.isNotEmpty()
  /**
   * Depends on the sample badge, not on the date text.
   */
  val showCreatedDate: Boolean get() = sampleBadge.isNotEmpty()
  val showCommentView: Boolean get() = comment != null
  /**
   * Uses the same test as showCommentView, so both show or hide together.
   */
  val showCommentTitle: Boolean get() = comment != null
}
