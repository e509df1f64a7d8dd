package com.renlelio.android.account.contact_addresses

import io.reactivex.rxjava3.functions.Consumer
import com.renlelio.android.account.contact_addresses.ContactAddressesViewModel.UiEvent

class SaveErrorConsumer(private val viewModel: ContactAddressesViewModel) : Consumer<Throwable> {

    /**
     * The error is shown with a retry that sends the same save again.
     */
    override fun accept(t: Throwable) {
        viewModel.events.tryEmit(UiEvent.ShowError(t, Runnable { viewModel.saveContactAddress() }))
    }

}
