/*
 * Provides AuthRetrofitService instances built from a ShopService and a BasketRepository, each
 * taken from its provider only when get() runs. create stores the two providers in a new factory.
 * newInstance constructs the service directly from ready values, ShopService first and
 * BasketRepository second.
 */
package com.renlelio.android.networking.retrofit;

import basket.sync.BasketRepository;

import api.ShopService;

import javax.inject.Provider;

public final class AuthRetrofitService_Factory implements Provider<AuthRetrofitService> {
  private final Provider<ShopService> bffApiProvider;

  private final Provider<BasketRepository> basketRetrofitServiceProvider;

  public AuthRetrofitService_Factory(Provider<ShopService> bffApiProvider,
      Provider<BasketRepository> basketRetrofitServiceProvider) {
    this.bffApiProvider = bffApiProvider;
    this.basketRetrofitServiceProvider = basketRetrofitServiceProvider;
  }

  /**
   * Returns a new service on every call, and no instance is kept.
   */
  @Override
  public AuthRetrofitService get() {
    return newInstance(bffApiProvider.get(), basketRetrofitServiceProvider.get());
  }

  public static AuthRetrofitService_Factory create(Provider<ShopService> bffApiProvider,
      Provider<BasketRepository> basketRetrofitServiceProvider) {
    return new AuthRetrofitService_Factory(bffApiProvider, basketRetrofitServiceProvider);
  }

  public static AuthRetrofitService newInstance(ShopService bffApi,
      BasketRepository basketRetrofitService) {
    return new AuthRetrofitService(bffApi, basketRetrofitService);
  }
}
