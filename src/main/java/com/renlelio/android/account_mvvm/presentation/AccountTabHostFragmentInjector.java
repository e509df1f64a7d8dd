/*
 * Declares an inject call taking an AccountTabHostFragment.
 */
package com.renlelio.android.account_mvvm.presentation;

public interface AccountTabHostFragmentInjector {
    void inject(AccountTabHostFragment accountTabHostFragment);
}
