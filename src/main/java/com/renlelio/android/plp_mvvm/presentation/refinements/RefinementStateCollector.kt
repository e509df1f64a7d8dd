/*
 * Turns each UI state from the refinements view model into changes on the fragment. Every state
 * first refreshes the navigation host. Then the kind of state picks one action: post the error's
 * runnable, clear the selection, or show the count and facets.
 */
package com.renlelio.android.plp_mvvm.presentation.refinements

import com.renlelio.android.plp.R
import kotlinx.coroutines.flow.FlowCollector
import navigation.findNavigationHost

class RefinementStateCollector(private val fragment: RefinementsFragment) :
    FlowCollector<RefinementsViewModel.UiState> {
    override suspend fun emit(value: RefinementsViewModel.UiState) {
        // This runs before the branch, so it happens for every kind of state.
        fragment.navigationHost?.refresh()
        when (value) {
            is RefinementsViewModel.UiState.Error -> {
                val navigationHost = fragment.findNavigationHost()
                navigationHost?.postDelayed(value.runnable)
            }
            RefinementsViewModel.UiState.Loading -> {
                val navigationHost = fragment.findNavigationHost()
                navigationHost?.clearSelection()
            }

            is RefinementsViewModel.UiState.ShowRefinements -> {
                // totalProducts is passed both as the plural quantity and as the format argument,
                // so a count of 3 picks the plural form and also fills in its number.
                fragment.binding.refinementsButton.text = fragment.resources.getQuantityString(
                    R.plurals.clear_refinements_text,
                    value.totalProducts,
                    value.totalProducts
                )

                fragment.facetAdapter.updateItems(value.facets)
            }
        }
    }
}
