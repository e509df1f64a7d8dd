/*
 * Adapts a CheckoutSignInViewModel to the Action callback type so that code taking an Action can
 * trigger the progress-hiding event without knowing the model.
 */
package com.renlelio.android.checkout.presentation;

import callbacks.Action;

/**
 * Emits the hide-progress event on the sign-in view model.
 */
public final class CheckoutSignInViewModelRunnable implements Action {
    /**
     * Captured at construction; each run acts on this same model.
     */
    public final CheckoutSignInViewModel viewModel;

    public CheckoutSignInViewModelRunnable(CheckoutSignInViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        // Passes the existing HideProgressEvent.instance value rather than creating a new event
        // object.
        viewModel.mutableEvents.d(CheckoutSignInViewModel.SignInEvent.HideProgressEvent.instance);
    }
}
