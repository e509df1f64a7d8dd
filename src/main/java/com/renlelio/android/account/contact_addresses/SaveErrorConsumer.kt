package com.renlelio.android.account.contact_addresses

import io.reactivex.rxjava3.functions.Consumer
import com.renlelio.android.account.contact_addresses.ContactAddressesViewModel.UiEvent

class SaveErrorConsumer(private val viewModel: ContactAddressesViewModel) : Consumer<Throwable> {

    /**
     * The error is not surfaced, only the progress indicator is hidden.
     */
    override fun accept(t: Throwable) {
        viewModel.events.tryEmit(UiEvent.HideProgress)
    }

}
