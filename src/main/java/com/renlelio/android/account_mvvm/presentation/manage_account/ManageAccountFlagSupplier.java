/*
 * Wraps one boolean fixed at construction as a Kotlin no-argument function, and each invoke
 * returns that same value boxed as a Boolean.
 */
package com.renlelio.android.account_mvvm.presentation.manage_account;

import kotlin.jvm.functions.Function0;

public final class ManageAccountFlagSupplier implements Function0 {

    public final boolean value;

    public ManageAccountFlagSupplier(boolean value) {
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Jh.k_2<Object>[] delegatedProperties = ManageAccountFragment.$$delegatedProperties;
        return Boolean.valueOf(this.value);
    }
}
