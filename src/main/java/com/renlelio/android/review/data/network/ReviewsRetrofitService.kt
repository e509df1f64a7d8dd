/*
 * Wraps the shop API for three review calls: fetching a page of reviews, sending a useful-or-not
 * vote, and reporting a review. Fetches are lifted through a response transformer that uses a
 * reviews parser. Reports are suspending calls whose HTTP outcome becomes a success or error
 * result.
 */
package com.renlelio.android.review.data.network

import api.ShopService
import com.renlelio.android.core.models.ReviewFeedbackRequestBody
import com.newrelic.agent.android.instrumentation.Instrumented
import app.response.toException
import review.ReportDetails
import review.ReviewsFilters
import app.reviews.model.Result2 as Result
import app.reviews.model.ReviewsParser
import app.network.response.ResponseTransformer

@Instrumented
class ReviewsRetrofitService(
    val api: ShopService,
) {

    /**
     * Pages hold 20 reviews, and the filter set is joined with commas, so filters A and B are sent
     * as "A,B".
     */
    fun fetchReviews(
        productId: String,
        filtersData: ReviewsFilters,
        pageIndex: Int,
    ) = api.getReviews(
        productId = productId,
        pageNumber = pageIndex,
        pageSize = 20,
        sort = filtersData.sortingType,
        filters = filtersData.filterSet.joinToString(",")
    ).lift(ResponseTransformer(ReviewsParser()))

    /** Votes a review useful (POSITIVE) or not (NEGATIVE). */
    fun addReviewFeedback(reviewId: Int, body: ReviewFeedbackRequestBody) =
        api.submitReviewFeedback(reviewId, body)

    suspend fun sendReport(report: ReportDetails): Result {
        val reviewId = report.reviewId
        val requestBody = report.reportRequestBody
        val response = api.reportReview(reviewId = reviewId, reportRequestBody = requestBody)
        // Any status outside the 2xx range becomes an error carrying the exception built from that
        // response.
        return if (response.isSuccessful) {
            Result.Success
        } else {
            Result.Error(response.toException())
        }
    }
}
