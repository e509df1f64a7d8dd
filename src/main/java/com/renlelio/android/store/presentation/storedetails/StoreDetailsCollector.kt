/*
 * Forwards store details states from a flow to the fragment: only ShowStore values reach execute,
 * and every other state is ignored without any effect.
 */
package com.renlelio.android.store.presentation.storedetails

import com.renlelio.android.store.presentation.storedetails.StoreDetailsViewModel.StoreDetailsState
import kotlinx.coroutines.flow.FlowCollector

class StoreDetailsCollector(private val fragment: StoreDetailsFragment) : FlowCollector<StoreDetailsState> {

    override suspend fun emit(value: StoreDetailsState) {
        when (value) {
            is StoreDetailsState.ShowStore -> {
                fragment.execute(value)
            }

            else -> Unit
        }
    }
}
