/*
 * Runnable that calls getStores on the view model passed in at construction each time it runs,
 * keeping a reference to that view model.
 */
package com.renlelio.android.instore.presentation.select_store;



public final class SelectStoreGetStoresRunnable implements Runnable {
    public final SelectStoreViewModel viewModel;

    public SelectStoreGetStoresRunnable(SelectStoreViewModel selectStoreViewModel) {
        this.viewModel = selectStoreViewModel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SelectStoreViewModel selectStoreViewModel = this.viewModel;
        selectStoreViewModel.getStores();
    }
}
