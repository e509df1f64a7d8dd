/*
 * Routes a view click to one of five screen actions chosen by the integer [kind] fixed at
 * construction: 0 asks the address book view model to open an address form with no address, 1 runs
 * the delete-account fragment's back handling, 2 reopens orders with the current filter, 3 opens
 * product-list filters, and any other value shows the wish-list create option. [target] is cast on
 * each click, so its runtime type must match the kind or the cast throws ClassCastException.
 */
package com.renlelio.android.account.address_book

import android.view.View
import com.renlelio.android.account.delete_account.DeleteAccountFragment
import com.renlelio.android.order.presentation.ObleLixNoTabsFragment
import com.renlelio.android.order.presentation.ObleLixTabOrdersViewModel
import com.renlelio.android.plp.PlpFragment
import com.renlelio.android.plp.ProductListPresenter
import com.renlelio.android.wishlist.wish_lists.WishListFragment
import com.renlelio.android.wishlist.wish_lists.WishListsPresenter

/** Click listener shared by several screens; [kind] picks what a click does on [target]. */
class AddressBookClickListener(val target: Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val viewModel = target as AddressBookViewModel
                viewModel.events.post(AddressBookViewModel.Event.OpenAddressForm(null))
            }
            1 -> {
                val fragment = target as DeleteAccountFragment
                fragment.onBackPressed()
            }
            2 -> {
                val fragment = target as ObleLixNoTabsFragment
                val viewModel = fragment.viewModel
                viewModel.events.post(ObleLixTabOrdersViewModel.Action.OpenOrders(viewModel.orderFilter))
            }
            3 -> {
                val fragment = target as PlpFragment
                val presenter = fragment.presenter as ProductListPresenter
                // The presenter's search params, facets and applied filters are read at click
                // time, so the filter screen opens with whatever state the presenter holds at that
                // moment.
                presenter.view.openFilters(presenter.searchParams, presenter.facets, presenter.appliedFilters)
            }
            else -> {
                val fragment = target as WishListFragment
                (fragment.presenter as WishListsPresenter).view.setCreateListVisible(true)
            }
        }
    }
}
