/*
 * Starts collection of navigation and view-model events into their PDPFragment-bound collectors.
 */
package com.renlelio.android.pdp.presentation

internal suspend fun PDPFragment.collectSurveyEvents() {
    navigationViewModel.eventFlow.collect(SurveyEventCollector(this))
}

internal suspend fun PDPFragment.collectViewEvents() {
    viewModel.events.collect(DialogEventCollector(this))
}
