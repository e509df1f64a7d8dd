package com.renlelio.android.pdp.domain.use_case.analytic

import analytics.tracker.CoreTracker

/**
 * Wraps the core tracker so it can be passed as one value.
 */
class CoreTrackerHolder(val coreTracker: CoreTracker) {
    /** The ship-from-store sheet opened (expanded) or closed, on a product of this department. */
    operator fun invoke(expanded: Boolean, departmentCategoryName: String) =
        coreTracker.logEventWithParams("ship from store", if (expanded) "open" else "close", departmentCategoryName)
}
