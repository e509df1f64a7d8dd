/*
 * Handles a store selection from the list by navigating to the store details destination with that
 * store and a default FragmentConfiguration.
 */
package com.renlelio.android.store.presentation.shops

import com.renlelio.android.core.models.store.Store
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import com.renlelio.android.store.R
import com.renlelio.android.store.presentation.storedetails.StoreDetailsFragmentArgs
import navigation.Navigator

class StoreDetailsNavigator(private val fragment: ShopsFragment) : (Store, String, Int, String) -> Unit {
    /**
     * The brand, step and context arguments are not used; only the store reaches the details
     * screen.
     */
    override fun invoke(store: Store, brand: String, step: Int, context: String) {
        Navigator.navigateToDestinationWithDefaults(
            destinationId = R.id.action_storeFinderHome_details_list_to_details,
            fragment = fragment,
            args = StoreDetailsFragmentArgs(store, FragmentConfiguration()).toBundle()
        )
    }
}
