/*
 * Declares the single method that injects dependencies into a BookAndShowVoucherFragment.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.book_and_show;

public interface BookAndShowVoucherFragmentInjector {
    void injectBookAndShowVoucherFragment(BookAndShowVoucherFragment fragment);
}
