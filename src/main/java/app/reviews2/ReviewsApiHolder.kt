/*
 * Holds one ReviewsRetrofitService so it can be passed as one object.
 */
package app.reviews2

import com.renlelio.android.review.data.network.ReviewsRetrofitService

class ReviewsApiHolder(
    val reviewsService: ReviewsRetrofitService
)
