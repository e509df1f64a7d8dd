/*
 * A request body that carries a reviewer's username, empty by default.
 */
package review

data class ReviewerRequestBody(
    val username: String = ""
)
