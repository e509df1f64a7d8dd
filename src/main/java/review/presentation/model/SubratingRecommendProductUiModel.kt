/*
 * The recommend-product answer, its question and an error flag; defaults to unselected, a new
 * RatingQuestion and no error.
 */
package review.presentation.model

import com.renlelio.android.review.presentation.view.SubratingRecommendSelection
import review.RatingQuestion

data class SubratingRecommendProductUiModel(
  var recommendSelection: SubratingRecommendSelection = SubratingRecommendSelection.UNSELECTED,
  val ratingQuestion: RatingQuestion = RatingQuestion(),
  val errorState: Boolean = false
)
