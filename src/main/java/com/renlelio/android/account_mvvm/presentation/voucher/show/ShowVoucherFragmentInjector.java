/*
 * Implemented by the fragment component; the base class invokes injectFragment once on attach.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.show;

public interface ShowVoucherFragmentInjector {
    public abstract void injectFragment(ShowVoucherFragment showVoucherFragment);
}
