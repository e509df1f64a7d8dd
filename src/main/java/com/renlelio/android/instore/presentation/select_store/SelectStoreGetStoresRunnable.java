package com.renlelio.android.instore.presentation.select_store;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.e_2;

public final class SelectStoreGetStoresRunnable implements Runnable {
    public final SelectStoreViewModel viewModel;

    public SelectStoreGetStoresRunnable(SelectStoreViewModel selectStoreViewModel) {
        this.viewModel = selectStoreViewModel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SelectStoreViewModel selectStoreViewModel = this.viewModel;
        // Every run launches a fresh getStores coroutine in viewModelScope; earlier ones are not
        // cancelled, and no loading state is set first.
        e_2.b(ViewModelKt.getViewModelScope(selectStoreViewModel), null, null, new SelectStoreViewModel$getStores$1(selectStoreViewModel, null), 3);
    }
}
