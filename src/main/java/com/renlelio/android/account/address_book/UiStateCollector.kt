/*
 * Maps each UiState onto the fragment: a progress indicator, an error carrying a retry runnable,
 * or a list update.
 */
package com.renlelio.android.account.address_book

import com.renlelio.android.account.address_book.AddressBookViewModel.UiState
import kotlinx.coroutines.flow.FlowCollector

class UiStateCollector(
    private val fragment: AddressBookFragment,
) : FlowCollector<UiState> {

    override suspend fun emit(value: UiState) {
        when (value) {
            is UiState.ShowProgress -> fragment.showProgress()
            is UiState.Error -> fragment.showError(value.runnable, value.throwable)
            is UiState.UpdateUi -> fragment.run{
                showList()
                // The navigation host is closed if one is present, and then the new items go to
                // the adapter.
                navigationHost?.close()
                addressBookAdapter.updateItems(value.list)
            }
        }
    }
}
