/*
 * Injection entry point that BaseCreditOptionsDetailFragment calls on its first attach.
 */
package com.renlelio.android.payment_plans.presentation;

public interface CreditOptionsDetailFragmentInjector {
    void inject(CreditOptionsDetailFragment creditOptionsDetailFragment);
}
