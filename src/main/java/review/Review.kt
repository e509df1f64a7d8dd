/*
 * Models one review with its ratings, comments, media and counters, and acts as a review entry
 * named after its details text.
 */
package review

class Review : ReviewEntry {
    override var timestamp: Long = 0L
    var rating: Int = 0
    var title: String = ""
    var reviewer: String = ""
    var text: String = ""
    var tags: List<String> = emptyList()
    var comments: List<ReviewTextPair> = listOf()
    var attributes: List<ReviewContent> = listOf()
    var media: List<ReviewMedia> = listOf()
    val details = ReviewText()
    val ratings = RatingSummary()
    val counts = ReviewCounts()

    /**
     * Read from details on each access, so it follows later changes to details.text.
     */
    override val name: String
        get() = details.text
}
