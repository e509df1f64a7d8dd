/*
 * Stores refinement arguments and replays them on a view through showRefinementData when invoked.
 */
package com.renlelio.android.plp

class ApplyFiltersAction(val filters: List<*>, val includeSubFilters: Boolean, val text: String) :
    (PlpView) -> Unit {
    override fun invoke(view: PlpView) {
        view.showRefinementData(filters, includeSubFilters, text)
    }
}
