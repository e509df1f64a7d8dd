/*
 * Declares the single member-injection entry point for CheckoutSignInFragment.
 */
package com.renlelio.android.checkout.presentation;

public interface CheckoutSignInFragmentInjector {
    void injectCheckoutSignInFragment(CheckoutSignInFragment fragment);
}
