/*
 * Wraps an AnalyticsLogger in a private property; it declares no methods.
 */
package com.renlelio.android.pdp.domain.use_case

import analytics.tracker.AnalyticsLogger

class MeldelioAnalyticsUseCase(
    private val meldelioAnalytics: AnalyticsLogger
)
