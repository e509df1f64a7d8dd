package com.renlelio.android.account.contact_addresses

import android.view.View

/**
 * The add-address button of the contact addresses list: opens an empty address form.
 */
class AddAddressClickListener(val viewModel: ContactAddressesViewModel, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        viewModel.events.tryEmit(ContactAddressesViewModel.UiEvent.OpenAddressFormFragment(isEditMode = false, addressToEdit = null))
    }
}
