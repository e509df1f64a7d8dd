/*
 * Applies each view-model UI state to the fragment: every state refreshes and closes the
 * navigation host, then loading clears the selection and content feeds the adapter.
 */
package com.renlelio.android.account.contact_addresses

import com.renlelio.android.account.contact_addresses.ContactAddressesViewModel.UiState
import kotlinx.coroutines.flow.FlowCollector
import navigation.findNavigationHost

class AddressStateCollector(private val contactAddressesFragment: ContactAddressesFragment) : FlowCollector<UiState> {

    override suspend fun emit(value: UiState) {
        contactAddressesFragment.navigationHost?.refresh()
        contactAddressesFragment.findNavigationHost()?.close()
        when (value) {
            UiState.Loading -> {
                contactAddressesFragment.findNavigationHost()?.clearSelection()
            }

            is UiState.Content -> {
                // The adapter is lateinit and assigned in onViewCreated, so a state arriving
                // before that would throw.
                contactAddressesFragment.contactAddressesAdapter.updateItems(value.list)
            }
            else -> Unit
        }
    }
}
