package com.renlelio.android.plp_mvvm.presentation.refinements

import kotlinx.coroutines.flow.FlowCollector

class NavigationEventCollector(private val fragment: RefinementsFragment) :
    FlowCollector<RefinementsViewModel.ViewEvent> {
    override suspend fun emit(value: RefinementsViewModel.ViewEvent) {
        // Only Close is acted on; any other event is ignored.
        if (value == RefinementsViewModel.ViewEvent.Close) {
            fragment.onBackPressed()
        }
    }
}
