package fennotia.tracking

import com.renlelio.android.fennoTia.data.repository.analytic.FennoTiaTracker

/**
 * Wraps one FennoTiaTracker; the read-only reference is fixed at construction.
 */
class BuyingGuideClickUseCase(
    val tracker: FennoTiaTracker
) {
    suspend fun track(productId: String) = tracker.trackBuyingGuideClicked(productId)
}
