package review

// review submit data
data class ReviewDetailsRequestBody(
    val productId: String = "",
    val review: ReviewRequestBody = ReviewRequestBody(),
    val reviewer: ReviewerRequestBody = ReviewerRequestBody(),
    val ratingQuestions: List<RatingQuestionRequestBody> = emptyList(),
    val bottomLineQuestion: RatingQuestionRequestBody = RatingQuestionRequestBody(),
    val termsAccepted: Boolean = false,
    val notifyWhenPublished: Boolean = false,
    val notifyWhenCommented: Boolean = false,
    val source: String = "",
    val campaignId: String = "",
    val imagePathInCache: String = ""

)
