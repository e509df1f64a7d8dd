/*
 * Handles the tap on the control that lists all departments. It tracks the tap at the departments
 * section's position only when that section is displayed, using the destination's ids, which are
 * null without one. It then always emits the event that opens the discover tab.
 */
package com.renlelio.android.home

import com.renlelio.android.core.models.destination.Destination

internal class ViewAllDepartmentsHandler(
    private val viewModel: HomeViewModel,
    private val destination: Destination?
) {
    suspend fun invoke() {
        viewModel.findDepartmentsModel()?.let { homepageModel ->
            val position = viewModel.getItemPosition(homepageModel.adapterItemId)
            val trackingId = destination?.trackingID
            val eventId = destination?.customEventID
            viewModel.trackOpenSearchUseCase(position, trackingId, eventId)
        }

        viewModel._eventFlow.tryEmit(HomeViewModel.NavigationEvent.OpenDiscoverTab)
    }
}
