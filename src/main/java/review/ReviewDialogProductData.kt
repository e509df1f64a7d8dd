/*
 * Carries the product and draft-review state for the review dialog; every field has a default, so
 * an empty instance can be built.
 */
package review

import review.presentation.model.RatingQuestionUiModel
import review.presentation.model.SubratingRecommendProductUiModel

data class ReviewDialogProductData(
    val imageUrl: String = "",
    val productTitle: String = "",
    val productId: String = "",
    val topLevelCategory: String = "",
    val ratingQuestions: List<RatingQuestionUiModel> = emptyList(),
    val recommendProductQuestion: SubratingRecommendProductUiModel = SubratingRecommendProductUiModel(),
    val source: String = "",
    val campaignId: String = "",
    val uasToken: String? = null,
    val reviewTitle: String = "",
    val productRating: Int = 0,
    val review: String = "",
    val username: String = "",
    val showUsername: Boolean = false,
    val imagePathInCache: String = "",
    val origin: String = "",
    val termsSelected: Boolean = false
)
