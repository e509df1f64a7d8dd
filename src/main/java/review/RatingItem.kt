/*
 * One rating bucket with a review count, sort order and label, filled in by
 * RatingSummary.fromJson.
 */
package review

class RatingItem {
    var numberOfReviews: Int = 0

    var order: Int = 0

    var label: String = ""
}
