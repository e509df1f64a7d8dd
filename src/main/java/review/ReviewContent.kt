/*
 * A review's title and body, both empty by default.
 */
package review

class ReviewContent {
    var title: String = ""
    var body: String = ""
}
