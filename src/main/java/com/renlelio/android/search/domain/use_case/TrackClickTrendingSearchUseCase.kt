package com.renlelio.android.search.domain.use_case

import analytics.tracker.AnalyticsLogger
import javax.inject.Inject

/**
 * Logs a tap on a trending search.
 */
class TrackClickTrendingSearchUseCase @Inject constructor(
    private val meldelioAnalytics: AnalyticsLogger
) {
    operator fun invoke() = meldelioAnalytics.logAction("search.trendingClick", emptyMap())
}
