package app.reviews2

import com.renlelio.android.review.repository.PicassoImageHolder

/**
 * Wraps one PicassoImageHolder so it can be passed as one object.
 */
class ReviewRepositoryHolder(val repository: PicassoImageHolder)
