/*
 * Dagger Factory producing UgcGalleryService around a UgcGalleryApi. get asks the provider for the
 * API on every call and passes it to newInstance, which is the place the service constructor is
 * called here.
 */
package com.renlelio.android.ugc.data.service;

import com.renlelio.android.ugc.data.network.UgcGalleryApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UgcGalleryService_Factory implements Factory {
  private final Provider<UgcGalleryApi> ugcGalleryApiProvider;

  public UgcGalleryService_Factory(Provider<UgcGalleryApi> ugcGalleryApiProvider) {
    this.ugcGalleryApiProvider = ugcGalleryApiProvider;
  }

  @Override
  public UgcGalleryService get() {
    return newInstance(ugcGalleryApiProvider.get());
  }

  public static UgcGalleryService_Factory create(Provider<UgcGalleryApi> ugcGalleryApiProvider) {
    return new UgcGalleryService_Factory(ugcGalleryApiProvider);
  }

  public static UgcGalleryService newInstance(UgcGalleryApi ugcGalleryApi) {
    return new UgcGalleryService(ugcGalleryApi);
  }
}
