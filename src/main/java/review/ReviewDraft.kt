/*
 * A mutable review draft. selectedPosition starts at -1, outside any valid index.
 */
package review

class ReviewDraft {
    var title: String = ""
    var rating: Float = 0.0f
    var ratingCount: Int = 0
    var body: String = ""
    var language: String = ""

    var selectedPosition: Int = -1
}
