/*
 * Holds one analytics logger, exposed as a read-only public property.
 */
package com.renlelio.android.pdp.domain.use_case.analytic

import analytics.tracker.AnalyticsLogger

class MeldelioTrackerHolder(
    val meldelioAnalytics: AnalyticsLogger
)
