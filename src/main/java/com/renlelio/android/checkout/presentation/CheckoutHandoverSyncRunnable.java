package com.renlelio.android.checkout.presentation;

/**
 * Starts the checkout handover URL sync on the view model.
 */
public final class CheckoutHandoverSyncRunnable implements Runnable {
    /**
     * Strong reference, kept until the runnable itself is released.
     */
    public final CheckoutViewModel viewModel;

    public CheckoutHandoverSyncRunnable(final CheckoutViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        viewModel.loadCheckout();
    }
}
