package home.tracking

import com.renlelio.android.home.TrackingEventSender

/**
 * The barcode scanner opened from the search bar.
 */
class TrackBarcodeScannerClickUseCase(val homeFragmentTracker: TrackingEventSender) {
    operator fun invoke() = homeFragmentTracker.trackComponentClick(1, null, null, "barcodeScannerClick")
}
