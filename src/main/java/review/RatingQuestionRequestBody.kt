/*
 * Carries one answered rating question as name, value and id for submission.
 */
package review

data class RatingQuestionRequestBody(
    val name: String = "",
    val value: String = "",
    val id: String = ""
)
