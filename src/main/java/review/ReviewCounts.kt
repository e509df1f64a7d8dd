/*
 * Tracks a review's helpful and report tallies, both starting at zero.
 */
package review

class ReviewCounts {
    var helpfulCount: Int = 0
    var reportCount: Int = 0
}
