package com.renlelio.android.my_john_lewis.presentation.analytics

import analytics.tracker.CoreTracker
import app.dispatcher.DispatcherProviderImpl

/**
 * The join-the-membership sheet's tracker: the core tracker it logs through, and the dispatcher
 * its logging runs on.
 */
class TeldaRiaTracker(
    val dispatcherContract: DispatcherProviderImpl,
    val coreTracker: CoreTracker
)
