/*
 * Declares the single hook a component uses to inject a PaymentCardMenuDialogFragment.
 */
package com.renlelio.android.account.payment_details;

public interface PaymentCardMenuDialogFragmentInjector {

    void inject(PaymentCardMenuDialogFragment paymentCardMenuDialogFragment);
}
