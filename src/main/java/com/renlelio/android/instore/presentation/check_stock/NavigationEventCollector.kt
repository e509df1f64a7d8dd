/*
 * Turns each one-shot action from CheckStockViewModel into a side effect on the given fragment. It
 * either opens the system location settings for a result, shows a snackbar through the fragment's
 * navigationViewModel, or navigates to store details with the action's fields packed into a
 * bundle. Before handling any action, it closes the fragment's navigation host if one is found.
 */
package com.renlelio.android.instore.presentation.check_stock

import android.content.Intent
import android.provider.Settings
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import com.renlelio.android.instore.R
import com.renlelio.android.store.presentation.storedetails.StoreDetailsFragmentArgs
import kotlinx.coroutines.flow.FlowCollector
import navigation.findNavigationHost
import navigation.Navigator

class NavigationEventCollector(private val fragment: CheckStockFragment) :
    FlowCollector<CheckStockViewModel.Action> {

    override suspend fun emit(value: CheckStockViewModel.Action) {
        // Runs for every action, before the branch, so an open navigation host is closed even when
        // the action only shows a snackbar.
        fragment.findNavigationHost()?.close()

        when (value) {
            // Request code 2525 pairs with CheckStockFragment.onActivityResult, which calls
            // findLocation when the settings screen returns.
            CheckStockViewModel.Action.OnPositiveLocationAnswer -> {
                // The result is handled in CheckStockFragment.onActivityResult
                fragment.startActivityForResult(
                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                    2525
                )
            }
            CheckStockViewModel.Action.ShowLocationSnackbar ->
                fragment.navigationViewModel.showSnackbar(
                    fragment.getString(R.string.check_stock_location_snackbar)
                )
            is CheckStockViewModel.Action.OpenStore -> Navigator.NavigatorDefaults.navigateToDestinationWithDefaults(
                fragment,
                R.id.dest_store_details,
                StoreDetailsFragmentArgs(
                    value.store,
                    value.productInfo,
                    value.shouldHideStorePhone,
                    value.storeStockType,
                    value.inStock,
                    value.available,
                    value.branchNumber,
                    value.productDetails,
                    FragmentConfiguration()
                ).toBundle()
            )
        }
    }
}
