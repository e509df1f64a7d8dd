/*
 * An immutable request body for submitting a review, with an integer overall rating, title and
 * text.
 */
package review

data class ReviewRequestBody(
    val overallRating: Int = 0,
    val title: String = "",
    val text: String = "",
)
