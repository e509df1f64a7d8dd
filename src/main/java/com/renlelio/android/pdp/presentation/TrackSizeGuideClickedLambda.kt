/*
 * Reports a size guide click for the tracking product id, then logs the matching analytics event.
 */
package com.renlelio.android.pdp.presentation

internal class TrackSizeGuideClickedLambda(private val model: PDPViewModel) {

    suspend operator fun invoke() {
        model.trackSizeGuideClickUseCase.invoke(model.trackingProductId)
        model.trackPDPSizeGuideEventUseCase.meldelioAnalytics.logEvents("customPDPSizeGuide")
    }
}
