/*
 * Turns each ApiResult collected from a flow into PlpViewModel state. An error sets an Error UI
 * state whose retry action is the view model's fetchPlpResults. A success emits a title update
 * event, writes a Success UI state and records an opened-listing analytics event, all through the
 * view model's fields and use cases.
 */
package com.renlelio.android.plp_new.presentation

import com.renlelio.android.R
import com.renlelio.android.plp_new.presentation.PlpViewModel.PlpEvent
import com.renlelio.android.plp_new.presentation.PlpViewModel.UiState.Error
import com.renlelio.android.plp_new.presentation.PlpViewModel.UiState.Success
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow
import app.plp.ApiResult

class PlpStateCollector(val viewModel: PlpViewModel):
    FlowCollector<ApiResult> {
    override suspend fun emit(value: ApiResult) {
        when (value) {
            is ApiResult.ApiError -> viewModel.uiState.value = Error(R.string.error_connected_title,
                R.string.error_generic, false, viewModel::fetchPlpResults)
            is ApiResult.ApiSuccess -> {
                // Read before uiState is overwritten, so an existing Success keeps its scroll,
                // layout and tooltip fields and only totalResults changes; with no prior success a
                // fresh state is built from the use cases.
                val successState = viewModel.getSuccessState()
                viewModel.eventFlow.tryEmit(PlpEvent.UpdateTitle(viewModel.getPlpTitleUseCase(
                    viewModel.keyword, viewModel.department, value.data)))
                viewModel.uiState.value = successState?.copy(totalResults = value.data.totalResults)
                    ?: Success(totalResults = value.data.totalResults, scrollPosition = emptyFlow(),
                        isSingleLayoutView = viewModel.getPlpViewModeIsSingleUseCase(),
                        searchQuery = viewModel.keyword ,
                        animateCollapseImages = viewModel.shouldShowImageSwipeTutorialUseCase.invoke(),
                        showTooltip = viewModel.getShouldShowTooltipUseCase())

                viewModel.trackPlpOpenedUseCase(isSingleView = viewModel.getPlpViewModeIsSingleUseCase(),
                    analyticsData = value.data.analyticsData, totalProducts = value.data.totalResults,
                    searchTerm = viewModel.keyword, searchType = viewModel.searchTypeAnalytics,
                    analyticsType = viewModel.analyticsType)
            }
        }
    }
}
