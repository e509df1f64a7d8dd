/*
 * Reacts to a saved contact address by emitting OnSaveSucceed; the returned customer model is
 * ignored.
 */
package com.renlelio.android.account.contact_addresses

import io.reactivex.rxjava3.functions.Consumer
import com.renlelio.android.account.contact_addresses.ContactAddressesViewModel.UiEvent
import com.renlelio.android.core.models.account.CustomerModel

class SaveSucceededConsumer(
    private val viewModel: ContactAddressesViewModel
) : Consumer<CustomerModel> {

    override fun accept(customerModel: CustomerModel) {
        viewModel.events.tryEmit(UiEvent.OnSaveSucceed)
    }

}
