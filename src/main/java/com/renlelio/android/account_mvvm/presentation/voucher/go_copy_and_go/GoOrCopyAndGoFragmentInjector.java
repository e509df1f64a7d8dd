/*
 * Implemented by the fragment component; the base class calls injectFragment once on attach.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.go_copy_and_go;

public interface GoOrCopyAndGoFragmentInjector {
    public abstract void injectFragment(GoOrCopyAndGoVoucherFragment goOrCopyAndGoVoucherFragment);
}
