package review

import io.reactivex.rxjava3.core.Completable

/**
 * Remembers that the store review was requested after a checkout.
 */
interface ReviewCheckoutManager {
    fun markReviewRequested(): Completable
}
