/*
 * Dagger factory that builds VoucherInfoHolder objects from a Provider of
 * VoucherEnteredDateChecker. get asks the provider for a checker on every call and passes it to
 * newInstance, which always constructs a new holder. create and newInstance let callers build the
 * factory, or a holder, without going through get.
 */
package com.renlelio.android.account.rewards.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.vouchers2.VoucherEnteredDateChecker;

public final class VoucherInfoHolder_Factory implements Factory {
    private final Provider<VoucherEnteredDateChecker> voucherHelperProvider;

    public VoucherInfoHolder_Factory(Provider<VoucherEnteredDateChecker> provider) {
        this.voucherHelperProvider = provider;
    }

    @Override
    public VoucherInfoHolder get() {
        return newInstance(this.voucherHelperProvider.get());
    }

    public static VoucherInfoHolder_Factory create(Provider<VoucherEnteredDateChecker> provider) {
        return new VoucherInfoHolder_Factory(provider);
    }

    public static VoucherInfoHolder newInstance(VoucherEnteredDateChecker voucherEnteredDateChecker) {
        return new VoucherInfoHolder(voucherEnteredDateChecker);
    }
}
