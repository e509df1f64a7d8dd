/*
 * Declares the one method a component uses to inject a PaymentDetailsFragment.
 */
package com.renlelio.android.account.payment_details;

public interface PaymentDetailsFragmentInjector {

    void inject(PaymentDetailsFragment paymentDetailsFragment);
}
