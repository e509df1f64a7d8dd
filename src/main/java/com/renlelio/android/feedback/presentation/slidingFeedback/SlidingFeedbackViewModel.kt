/*
 * Logs a review-requested tracking event and marks the review as requested through the checkout
 * manager when the dialog is first created.
 */
package com.renlelio.android.feedback.presentation.slidingFeedback

import android.os.Bundle
import androidx.lifecycle.ViewModel
import checkoutreview.DefaultReviewCheckoutManager
import review.ReviewCheckoutManager
import app.util2.completableIoToMain
import app.tracking.CoreTrackerWrapper
import javax.inject.Inject

class SlidingFeedbackViewModel @Inject constructor(
        private val tracker: CoreTrackerWrapper,
        reviewCheckoutManager: DefaultReviewCheckoutManager
) : ViewModel() {
    private val reviewCheckoutManager: ReviewCheckoutManager = reviewCheckoutManager

    fun onCreate(savedInstanceState: Bundle?) {
        // A non-null Bundle means the fragment is being restored, so skipping that case keeps the
        // event and the mark from repeating on recreation.
        if (savedInstanceState == null) {
            tracker.coreTracker.logEvent("request review from google: checkout", hashMapOf("app.reviewRequested" to "1"))
            reviewCheckoutManager.markReviewRequested().completableIoToMain().subscribe()
        }

    }

}
