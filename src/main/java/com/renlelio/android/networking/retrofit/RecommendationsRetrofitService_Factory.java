/*
 * Creates RecommendationsRetrofitService objects. Unlike the category factory, the constructor
 * order here is Api, Gson, then TimestampStore, and get() and newInstance both keep that order.
 * The providers are saved at construction and read only when get() runs, and create is a static
 * shortcut for the constructor.
 */
package com.renlelio.android.networking.retrofit;

import com.google.gson.Gson;

import api.Api;

import preferences.TimestampStore;

import javax.inject.Provider;

public final class RecommendationsRetrofitService_Factory implements Provider<RecommendationsRetrofitService> {
  private final Provider<Api> apiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<TimestampStore> sharedPreferencesManagerProvider;

  public RecommendationsRetrofitService_Factory(Provider<Api> apiProvider,
      Provider<Gson> gsonProvider,
      Provider<TimestampStore> sharedPreferencesManagerProvider) {
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  /**
   * Every call queries the three providers anew and returns a fresh service, with no instance
   * cached.
   */
  @Override
  public RecommendationsRetrofitService get() {
    return newInstance(apiProvider.get(), gsonProvider.get(), sharedPreferencesManagerProvider.get());
  }

  public static RecommendationsRetrofitService_Factory create(Provider<Api> apiProvider,
      Provider<Gson> gsonProvider, Provider<TimestampStore> sharedPreferencesManagerProvider) {
    return new RecommendationsRetrofitService_Factory(apiProvider, gsonProvider, sharedPreferencesManagerProvider);
  }

  /**
   * Callers holding ready objects pass them in the same Api, Gson, TimestampStore order.
   */
  public static RecommendationsRetrofitService newInstance(Api api, Gson gson,
      TimestampStore sharedPreferencesManager) {
    return new RecommendationsRetrofitService(api, gson, sharedPreferencesManager);
  }
}
