/*
 * Holds one text string, empty by default.
 */
package review

class ReviewText {
    var text: String = ""
}
