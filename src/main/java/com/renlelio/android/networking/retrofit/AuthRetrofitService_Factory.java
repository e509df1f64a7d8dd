package com.renlelio.android.networking.retrofit;

import basket.BasketRetrofitService;

import api.Api;

import javax.inject.Provider;

/**
 * Holds only the providers. Dependencies are resolved in get() and never in the constructor.
 */
public final class AuthRetrofitService_Factory implements Provider<AuthRetrofitService> {
  private final Provider<Api> bffApiProvider;

  private final Provider<BasketRetrofitService> basketRetrofitServiceProvider;

  public AuthRetrofitService_Factory(Provider<Api> bffApiProvider,
      Provider<BasketRetrofitService> basketRetrofitServiceProvider) {
    this.bffApiProvider = bffApiProvider;
    this.basketRetrofitServiceProvider = basketRetrofitServiceProvider;
  }

  /**
   * Every call requests both dependencies again and returns a new AuthRetrofitService.
   */
  @Override
  public AuthRetrofitService get() {
    return newInstance(bffApiProvider.get(), basketRetrofitServiceProvider.get());
  }

  public static AuthRetrofitService_Factory create(Provider<Api> bffApiProvider,
      Provider<BasketRetrofitService> basketRetrofitServiceProvider) {
    return new AuthRetrofitService_Factory(bffApiProvider, basketRetrofitServiceProvider);
  }

  public static AuthRetrofitService newInstance(Api bffApi,
      BasketRetrofitService basketRetrofitService) {
    return new AuthRetrofitService(bffApi, basketRetrofitService);
  }
}
