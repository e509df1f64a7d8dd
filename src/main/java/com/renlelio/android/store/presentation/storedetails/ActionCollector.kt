/*
 * Forwards each store details action received from a flow to the fragment's handle method, one
 * call per emitted value.
 */
package com.renlelio.android.store.presentation.storedetails

import com.renlelio.android.store.presentation.storedetails.StoreDetailsViewModel.StoreDetailsAction
import kotlinx.coroutines.flow.FlowCollector

class ActionCollector(private val fragment: StoreDetailsFragment) : FlowCollector<StoreDetailsAction> {

    override suspend fun emit(value: StoreDetailsAction) {
        fragment.handle(value)
    }
}
