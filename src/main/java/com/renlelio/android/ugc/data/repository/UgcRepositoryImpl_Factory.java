/*
 * Dagger Factory for UgcRepositoryImpl, which needs date utilities, a UgcGalleryLayout, the
 * gallery service and the product Retrofit service. create stores the four providers and does
 * nothing else. Each get resolves them and passes the results to newInstance, which is where the
 * repository constructor is called. Every get builds a new repository from the current provider
 * values.
 */
package com.renlelio.android.ugc.data.repository;

import app.support2.DateUtils;

import ugc.gallery2.UgcGalleryLayout;

import com.renlelio.android.ugc.data.service.UgcGalleryService;

import dagger.internal.Factory;

import productservice.ProductRetrofitService;

import javax.inject.Provider;

public final class UgcRepositoryImpl_Factory implements Factory {
  private final Provider<DateUtils> dateTimeUtilsProvider;

  private final Provider<UgcGalleryLayout> ugcComponentUtilsProvider;

  private final Provider<UgcGalleryService> ugcGalleryServiceProvider;

  private final Provider<ProductRetrofitService> productRetrofitServiceProvider;

  public UgcRepositoryImpl_Factory(Provider<DateUtils> dateTimeUtilsProvider,
      Provider<UgcGalleryLayout> ugcComponentUtilsProvider,
      Provider<UgcGalleryService> ugcGalleryServiceProvider,
      Provider<ProductRetrofitService> productRetrofitServiceProvider) {
    this.dateTimeUtilsProvider = dateTimeUtilsProvider;
    this.ugcComponentUtilsProvider = ugcComponentUtilsProvider;
    this.ugcGalleryServiceProvider = ugcGalleryServiceProvider;
    this.productRetrofitServiceProvider = productRetrofitServiceProvider;
  }

  @Override
  public UgcRepositoryImpl get() {
    // Java evaluates arguments left to right, so the providers are queried in field order: date
    // utilities, layout, gallery service, then product service.
    return newInstance(dateTimeUtilsProvider.get(), ugcComponentUtilsProvider.get(), ugcGalleryServiceProvider.get(), productRetrofitServiceProvider.get());
  }

  public static UgcRepositoryImpl_Factory create(Provider<DateUtils> dateTimeUtilsProvider,
      Provider<UgcGalleryLayout> ugcComponentUtilsProvider,
      Provider<UgcGalleryService> ugcGalleryServiceProvider,
      Provider<ProductRetrofitService> productRetrofitServiceProvider) {
    return new UgcRepositoryImpl_Factory(dateTimeUtilsProvider, ugcComponentUtilsProvider, ugcGalleryServiceProvider, productRetrofitServiceProvider);
  }

  /**
   * Static entry point for callers that already hold the four dependencies. Its parameter order
   * must stay identical to the UgcRepositoryImpl constructor it forwards to.
   */
  public static UgcRepositoryImpl newInstance(DateUtils dateTimeUtils,
      UgcGalleryLayout ugcComponentUtils, UgcGalleryService ugcGalleryService,
      ProductRetrofitService productRetrofitService) {
    return new UgcRepositoryImpl(dateTimeUtils, ugcComponentUtils, ugcGalleryService, productRetrofitService);
  }
}
