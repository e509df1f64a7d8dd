/*
 * Media entry whose name is read from details.text on each access.
 */
package review

class ReviewMedia : ReviewEntry {
    override var timestamp: Long = 0L
    var text: String = ""
    val details = ReviewText()

    override val name: String
        get() = details.text
}
