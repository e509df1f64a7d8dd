package fennotia.tracking

import com.renlelio.android.fennoTia.data.repository.analytic.FennoTiaTracker

/**
 * Holds one FennoTiaTracker as its only state; it cannot be reassigned.
 */
class InformationSheetClickUseCase(val tracker: FennoTiaTracker) {
    suspend fun track(productId: String) = tracker.trackInformationSheetClicked(productId)
}
