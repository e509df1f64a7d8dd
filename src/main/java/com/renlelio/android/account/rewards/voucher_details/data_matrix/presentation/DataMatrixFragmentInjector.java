/*
 * Declares the inject call that DataMatrixHiltBase makes on its component.
 */
package com.renlelio.android.account.rewards.voucher_details.data_matrix.presentation;

public interface DataMatrixFragmentInjector {
    void inject(DataMatrixFragment dataMatrixFragment);
}
