/*
 * Builds SearchRetrofitService instances for dependency injection. It holds one Provider per
 * constructor argument. Each get() call pulls a value from every provider in a fixed order and
 * passes them to newInstance, which calls the constructor. create wraps the providers, and
 * newInstance can be called directly when the arguments are already at hand.
 */
package com.renlelio.android.networking.retrofit;

import com.renlelio.android.model.Environment;

import app.core.main.listing.PlpUtils;
import app.core.main.common.banner.DiorBannerHelper;
import app.core.main.common.network.bff.BffApi;
import app.core.main.data.search.SearchApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchRetrofitService_Factory implements Factory<SearchRetrofitService> {
  /**
   * Providers are kept instead of values, so each dependency is resolved only when get() runs.
   * Whether that yields a shared or a new object depends on the provider's own scope.
   */
  public final Provider<SearchApiService> searchApiServiceProvider;
  public final Provider<DiorBannerHelper> diorBannerHelperProvider;
  public final Provider<BffApi> bffApiProvider;
  public final Provider<Environment> environmentProvider;
  public final Provider<PlpUtils> plpUtilsProvider;

  public SearchRetrofitService_Factory(Provider<SearchApiService> searchApiServiceProvider,
      Provider<DiorBannerHelper> diorBannerHelperProvider, Provider<BffApi> bffApiProvider,
      Provider<Environment> environmentProvider, Provider<PlpUtils> plpUtilsProvider) {
    this.searchApiServiceProvider = searchApiServiceProvider;
    this.diorBannerHelperProvider = diorBannerHelperProvider;
    this.bffApiProvider = bffApiProvider;
    this.environmentProvider = environmentProvider;
    this.plpUtilsProvider = plpUtilsProvider;
  }

  @Override
  public SearchRetrofitService get() {
    // Argument order must match the SearchRetrofitService constructor: search API service, banner
    // helper, BffApi, environment, then PlpUtils.
    return newInstance(
        searchApiServiceProvider.get(),
        diorBannerHelperProvider.get(),
        bffApiProvider.get(),
        environmentProvider.get(),
        plpUtilsProvider.get());
  }

  /**
   * Static equivalent of the constructor; nothing is resolved until get() is called on the result.
   */
  public static SearchRetrofitService_Factory create(
      Provider<SearchApiService> searchApiServiceProvider, Provider<DiorBannerHelper> diorBannerHelperProvider,
      Provider<BffApi> bffApiProvider, Provider<Environment> environmentProvider, Provider<PlpUtils> plpUtilsProvider) {
    return new SearchRetrofitService_Factory(
        searchApiServiceProvider,
        diorBannerHelperProvider,
        bffApiProvider,
        environmentProvider,
        plpUtilsProvider);
  }

  /**
   * Calls the constructor with ready values, skipping the providers entirely.
   */
  public static SearchRetrofitService newInstance(
      SearchApiService searchApiService,
      DiorBannerHelper diorBannerHelper,
      BffApi bffApi,
      Environment environment,
      PlpUtils plpUtils) {
    return new SearchRetrofitService(
        searchApiService, diorBannerHelper, bffApi, environment, plpUtils);
  }
}
