/*
 * Dagger factory that builds a VoucherInfoHolder: get() pulls a VoucherHelper from the supplied
 * provider on each call and hands it to newInstance, so each get() yields a new holder, while
 * create() only wraps the provider.
 */
package com.renlelio.android.model.voucher;

import dagger.internal.Factory;

import javax.inject.Provider;

import shop.android.app.util.voucher.VoucherHelper;

public final class VoucherInfoHolder_Factory implements Factory<VoucherInfoHolder> {

  public final Provider<VoucherHelper> voucherHelperProvider;

  public VoucherInfoHolder_Factory(Provider<VoucherHelper> voucherHelperProvider) {
    this.voucherHelperProvider = voucherHelperProvider;
  }

  public static VoucherInfoHolder_Factory create(Provider<VoucherHelper> voucherHelperProvider) {
    return new VoucherInfoHolder_Factory(voucherHelperProvider);
  }

  public static VoucherInfoHolder newInstance(VoucherHelper voucherHelper) {
    return new VoucherInfoHolder(voucherHelper);
  }

  @Override // javax.inject.Provider
  public VoucherInfoHolder get() {
    return newInstance(voucherHelperProvider.get());
  }
}
