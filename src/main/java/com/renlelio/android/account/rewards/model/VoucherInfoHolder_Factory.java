package com.renlelio.android.account.rewards.model;

import dh.d_2;

import sh.a_2;

import app.vouchers2.VoucherEnteredDateChecker;

public final class VoucherInfoHolder_Factory implements d_2 {
    private final a_2<VoucherEnteredDateChecker> voucherHelperProvider;

    /**
     * The provider is not resolved here. Each get() asks it again, so every call builds a new
     * VoucherInfoHolder.
     */
    public VoucherInfoHolder_Factory(a_2<VoucherEnteredDateChecker> provider) {
        this.voucherHelperProvider = provider;
    }

    @Override
    public VoucherInfoHolder get() {
        return newInstance(this.voucherHelperProvider.get());
    }

    public static VoucherInfoHolder_Factory create(a_2<VoucherEnteredDateChecker> provider) {
        return new VoucherInfoHolder_Factory(provider);
    }

    public static VoucherInfoHolder newInstance(VoucherEnteredDateChecker voucherEnteredDateChecker) {
        return new VoucherInfoHolder(voucherEnteredDateChecker);
    }
}
