/*
 * Declares the single member-injection entry point for NewCheckOutFragment.
 */
package com.renlelio.android.checkout.presentation;

public interface NewCheckOutFragmentInjector {
    void injectNewCheckOutFragment(NewCheckOutFragment fragment);
}
