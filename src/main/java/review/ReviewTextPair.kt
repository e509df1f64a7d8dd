/*
 * Holds a title and body pair, used as the entries of a review's comments list.
 */
package review

class ReviewTextPair {
    var title: String = ""
    var body: String = ""
}
