/*
 * Declares an inject call taking a CancelDeleteAccountDialogFragment.
 */
package com.renlelio.android.account_mvvm.presentation;

public interface CancelDeleteAccountDialogInjector {
    void inject(CancelDeleteAccountDialogFragment cancelDeleteAccountDialogFragment);
}
