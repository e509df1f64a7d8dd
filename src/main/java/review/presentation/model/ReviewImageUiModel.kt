/*
 * A full-width image row whose item id is imageUrl, keeping the raw URL alongside.
 */
package review.presentation.model

import app.ui.stub.ViewTypes

data class ReviewImageUiModel(
  val imageUrl: String,
  val rawImageUrl: String,
  override val type: String = "REVIEW_IMAGE_ITEM",
  override val adapterItemId: String = imageUrl
) : ViewTypes(true)
