package com.renlelio.android.store.presentation.shops

import analytics.tracker.CoreTracker

/**
 * Exposes coreTracker publicly and declares no tracking methods of its own.
 */
class ShopsTracker(val coreTracker: CoreTracker)
