/*
 * Creates CategoryRetrofitService objects from an Api, a TimestampStore and a Gson, in that
 * argument order. The providers are stored at construction and queried only inside get(), so a
 * factory can exist before its dependencies can be supplied. newInstance bypasses providers for
 * callers that already hold the three objects.
 */
package com.renlelio.android.networking.retrofit;

import com.google.gson.Gson;

import api.Api;

import preferences.TimestampStore;

import javax.inject.Provider;

public final class CategoryRetrofitService_Factory implements Provider<CategoryRetrofitService> {
  private final Provider<Api> categoryApiProvider;

  private final Provider<TimestampStore> sharedPreferencesManagerProvider;

  private final Provider<Gson> gsonProvider;

  public CategoryRetrofitService_Factory(Provider<Api> categoryApiProvider,
      Provider<TimestampStore> sharedPreferencesManagerProvider,
      Provider<Gson> gsonProvider) {
    this.categoryApiProvider = categoryApiProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Each call resolves all three providers again and builds a new service, with nothing cached
   * here.
   */
  @Override
  public CategoryRetrofitService get() {
    return newInstance(categoryApiProvider.get(), sharedPreferencesManagerProvider.get(), gsonProvider.get());
  }

  public static CategoryRetrofitService_Factory create(Provider<Api> categoryApiProvider,
      Provider<TimestampStore> sharedPreferencesManagerProvider,
      Provider<Gson> gsonProvider) {
    return new CategoryRetrofitService_Factory(categoryApiProvider, sharedPreferencesManagerProvider, gsonProvider);
  }

  /**
   * The argument order is Api, TimestampStore, Gson, matching the service constructor it calls.
   */
  public static CategoryRetrofitService newInstance(Api categoryApi,
      TimestampStore sharedPreferencesManager, Gson gson) {
    return new CategoryRetrofitService(categoryApi, sharedPreferencesManager, gson);
  }
}
