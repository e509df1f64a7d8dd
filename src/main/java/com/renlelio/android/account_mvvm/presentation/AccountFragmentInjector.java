/*
 * Declares the inject call that AccountHiltBase makes on its component.
 */
package com.renlelio.android.account_mvvm.presentation;

public interface AccountFragmentInjector {
    void inject(AccountFragment accountFragment);
}
