package com.renlelio.android.pdp.domain.use_case.analytic

import analytics.tracker.CoreTracker

/**
 * Wraps the core tracker so it can be passed as one value.
 */
class CoreTrackerHolder(val coreTracker: CoreTracker)
