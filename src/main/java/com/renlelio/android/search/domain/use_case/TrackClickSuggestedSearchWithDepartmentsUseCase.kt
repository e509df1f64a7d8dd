/*
 * Logs the fixed action search.suggestedWithDepartmentClick, with an empty parameter map, each
 * time it is invoked.
 */
package com.renlelio.android.search.domain.use_case

import analytics.tracker.AnalyticsLogger
import javax.inject.Inject

class TrackClickSuggestedSearchWithDepartmentsUseCase @Inject constructor(
    private val meldelioAnalytics: AnalyticsLogger
) {
    operator fun invoke() = meldelioAnalytics.logAction("search.suggestedWithDepartmentClick", emptyMap())
}
