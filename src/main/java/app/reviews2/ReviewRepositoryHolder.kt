package app.reviews2

import com.renlelio.android.review.repository.PicassoImageHolder as ReviewsRepository

/**
 * Wraps one ReviewsRepository so it can be passed as one object.
 */
class ReviewRepositoryHolder(val repository: ReviewsRepository)
