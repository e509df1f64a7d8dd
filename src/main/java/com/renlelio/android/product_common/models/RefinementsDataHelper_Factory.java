/*
 * Builds RefinementsDataHelper objects for Dagger from a RefinementsDataCache. create wraps a
 * provider, get resolves that provider, and newInstance constructs a helper from a cache the
 * caller already holds.
 */
package com.renlelio.android.product_common.models;

import cache.RefinementsDataCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefinementsDataHelper_Factory implements Factory<RefinementsDataHelper> {
  private final Provider<RefinementsDataCache> refinementsDataCacheProvider;

  public RefinementsDataHelper_Factory(Provider<RefinementsDataCache> refinementsDataCacheProvider) {
    this.refinementsDataCacheProvider = refinementsDataCacheProvider;
  }

  @Override
  public RefinementsDataHelper get() {
    // Nothing is cached here, so each get asks the provider again and constructs a new helper.
    return newInstance(refinementsDataCacheProvider.get());
  }

  public static RefinementsDataHelper_Factory create(
      Provider<RefinementsDataCache> refinementsDataCacheProvider) {
    return new RefinementsDataHelper_Factory(refinementsDataCacheProvider);
  }

  public static RefinementsDataHelper newInstance(RefinementsDataCache refinementsDataCache) {
    return new RefinementsDataHelper(refinementsDataCache);
  }
}
