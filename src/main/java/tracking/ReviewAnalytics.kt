/*
 * Each method logs one named event on the core tracker with its context values.
 */
package tracking

import analytics.tracker.CoreTracker
import review.ReviewDialogProductData

/**
 * Tracks the write-a-review sheet: its opening for a product, and each review posted.
 */
class ReviewAnalytics(private val coreTracker: CoreTracker) {

    fun track(data: ReviewDialogProductData) {
        // The products value puts the id after one semicolon and before four, as in ";123;;;;".
        coreTracker.logEvent(
            "global impression - write a review",
            mapOf(
                "&&products" to ";${data.productId};;;;",
                "pageinfo.pagedetail" to data.origin,
            ),
        )
    }

    fun postReview(isNegativeReview: Boolean) {
        // The interaction name tells negative reviews apart from the rest.
        coreTracker.logEvent(
            "global interaction - write a review - submit",
            mapOf(
                "global.interaction" to "1",
                "global.interactionname" to if (isNegativeReview) "negative review" else "review",
            ),
        )
    }

    /**
     * A tap on the user-name field, logged without product data.
     */
    fun clickedMyUserName() {
        coreTracker.logEvent(
            "global interaction - write a review - my user name",
            mapOf("global.interaction" to "1"),
        )
    }
}
