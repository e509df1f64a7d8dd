/*
 * Renders ShopsViewModel states into the fragment's recycler view. Only ShowStores is handled: it
 * adds a divider once and installs a new StoreListAdapter filled with the state's stores, whose
 * selections go to StoreDetailsNavigator; every other state is ignored.
 */
package com.renlelio.android.store.presentation.shops

import com.renlelio.android.store.R
import com.renlelio.android.store.presentation.shops.ShopsViewModel.ViewState
import com.renlelio.android.store.presentation.shops.ShopsViewModel.ViewState.ShowStores
import app.ralreno.DrawableDividerDecoration
import kotlinx.coroutines.flow.FlowCollector
import app.ui.compose2.getDrawableCompat

class ShopsStateCollector(private val fragment: ShopsFragment) : FlowCollector<ViewState> {
    override suspend fun emit(value: ViewState) {
        fun showStores(state: ShowStores) {
            with(fragment.binding.recyclerView) {
                // The state comes again on each restart to the same list, which keeps its one divider.
                if (itemDecorationCount == 0) addItemDecoration(
                    DrawableDividerDecoration(
                        fragment.requireContext().getDrawableCompat(R.drawable.dnq_listdivider_internal_vertical)!!,
                        false
                    )
                )
                // A new adapter is built on every ShowStores emission, replacing the old one, and
                // it receives a copy of the stores rather than the state's list.
                adapter = StoreListAdapter(
                    onStoreSelectedListener = StoreDetailsNavigator(fragment),
                    showMiles = state.showMiles
                ).apply {
                    submitList(ArrayList(state.stores))
                }
            }
        }

        when (value) {
            is ShowStores -> showStores(value)
            else -> {
            }

        }

    }

}
