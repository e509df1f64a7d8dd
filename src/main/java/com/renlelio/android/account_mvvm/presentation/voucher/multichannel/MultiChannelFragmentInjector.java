/*
 * Implemented by the fragment component and called once on attach by the base class.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.multichannel;

public interface MultiChannelFragmentInjector {
    public abstract void injectFragment(MultiChannelVoucherFragment multiChannelVoucherFragment);
}
