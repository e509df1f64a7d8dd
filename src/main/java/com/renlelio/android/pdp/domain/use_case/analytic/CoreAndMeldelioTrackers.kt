/*
 * Bundles a core tracker and an analytics logger, both supplied through the constructor, into one
 * holder.
 */
package com.renlelio.android.pdp.domain.use_case.analytic

import analytics.tracker.AnalyticsLogger
import analytics.tracker.CoreTracker

class CoreAndMeldelioTrackers(
    val coreTracker: CoreTracker,
    val meldelioAnalytics: AnalyticsLogger
)
