/*
 * Handles a tap on one department. If the displayed list has a departments section, it first
 * reports the tap with that section's list position and the department's ids. It then emits a
 * navigation event whether or not the tap was reported.
 */
package com.renlelio.android.home

import com.renlelio.android.home.model.ui.DepartmentModel

internal class DepartmentClickedHandler(
    private val viewModel: HomeViewModel,
    private val department: DepartmentModel
) {
    suspend fun invoke() {

        viewModel.findDepartmentsModel()?.let { homepageModel ->
            val pos = viewModel.getItemPosition(homepageModel.adapterItemId)
            val trackingId = department.trackingId
            val eventId = department.customEventID
            viewModel.trackDepartmentClickUseCase(pos, trackingId, eventId)
        }

        // Brand departments pass their id as the category id of the brands page; all others pass
        // it as the parent id of the categories screen.
        if (department.isBrandPage) {
            viewModel._eventFlow.tryEmit(
                HomeViewModel.NavigationEvent.OpenBrandsPage(
                    categoryId = department.id,
                    title = department.name
                )
            )
        } else {
            viewModel._eventFlow.tryEmit(
                HomeViewModel.NavigationEvent.OpenCategoriesFragment(
                    parentId = department.id,
                    title = department.name
                )
            )
        }
    }
}
