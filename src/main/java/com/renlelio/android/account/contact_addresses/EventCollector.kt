/*
 * Turns one-off view-model events into fragment actions: refreshing the navigation host, showing a
 * snackbar and going back after a save, navigating to the address form, showing errors, or
 * redrawing the whole list.
 */
package com.renlelio.android.account.contact_addresses

import com.renlelio.android.account.R
import com.renlelio.android.account.address_form.AddressFormFragmentArgs
import com.renlelio.android.account.contact_addresses.ContactAddressesViewModel.UiEvent
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import kotlinx.coroutines.flow.FlowCollector

class EventCollector(private val contactAddressesFragment: ContactAddressesFragment) : FlowCollector<UiEvent> {

    override suspend fun emit(value: UiEvent) {
        when (value) {
            UiEvent.HideProgress -> {
                contactAddressesFragment.navigationHost?.refresh()
            }

            UiEvent.OnSaveSucceed -> {
                // The message is read from the fragment's resources, so this needs the fragment
                // attached to a context.
                contactAddressesFragment.navigationViewModel.showSnackbar(contactAddressesFragment.resources.getString(R.string.account_address_saved_message))
                contactAddressesFragment.onBackPressed()
            }

            is UiEvent.OpenAddressFormFragment -> {
                val isEditMode = value.isEditMode
                val addressModel = value.addressToEdit
                // When addressToEdit is null, orEmpty turns the missing identifier into an empty
                // string, and the form also receives a null addressToEdit.
                val directions = AddressFormFragmentArgs(isEditMode, addressModel?.identifier.orEmpty(), "javaClass", addressToEdit = addressModel, fragmentConfiguration = FragmentConfiguration())
                contactAddressesFragment.navigate(R.id.action_contact_addresses_to_address_form, directions.toBundle())
            }

            is UiEvent.ShowError -> contactAddressesFragment.showError(value.retry, value.throwable)

            is UiEvent.SendAddressMessage -> {
                // The event's contents are not used, and every bound row is rebound without
                // diffing.
                contactAddressesFragment.contactAddressesAdapter.notifyDataSetChanged()
            }
            else -> Unit
        }
    }
}
