/*
 * Handles a failed address fetch by emitting HideProgress only; the throwable is dropped and the
 * UI state is not changed.
 */
package com.renlelio.android.account.contact_addresses

import io.reactivex.rxjava3.functions.Consumer
import com.renlelio.android.account.contact_addresses.ContactAddressesViewModel.UiEvent

class AddressesErrorConsumer(private val viewModel: ContactAddressesViewModel) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        viewModel.events.tryEmit(UiEvent.HideProgress)
    }

}
