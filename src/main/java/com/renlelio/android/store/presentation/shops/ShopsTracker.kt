package com.renlelio.android.store.presentation.shops

import analytics.tracker.CoreTracker

/**
 * Analytics of the shops list.
 */
class ShopsTracker(val coreTracker: CoreTracker) {
    /** The order the list is shown in: "nearest" or "alphabetical". */
    fun stockCheckList(order: String) {
        coreTracker.logEventWithParams("jl:our shops:list:$order", "our shops", "list")
    }
}
