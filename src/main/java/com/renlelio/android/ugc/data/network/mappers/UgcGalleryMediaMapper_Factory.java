/*
 * Dagger Factory that builds UgcGalleryMediaMapper from a DateUtils and a UgcGalleryLayout. create
 * only stores the two providers. Each get pulls one value from each provider and hands them to
 * newInstance, so every call builds a new mapper from whatever the providers return.
 */
package com.renlelio.android.ugc.data.network.mappers;

import app.support2.DateUtils;

import ugc.gallery2.UgcGalleryLayout;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UgcGalleryMediaMapper_Factory implements Factory {
  private final Provider<DateUtils> dateTimeUtilsProvider;

  private final Provider<UgcGalleryLayout> ugcComponentUtilsProvider;

  public UgcGalleryMediaMapper_Factory(Provider<DateUtils> dateTimeUtilsProvider,
      Provider<UgcGalleryLayout> ugcComponentUtilsProvider) {
    this.dateTimeUtilsProvider = dateTimeUtilsProvider;
    this.ugcComponentUtilsProvider = ugcComponentUtilsProvider;
  }

  @Override
  public UgcGalleryMediaMapper get() {
    return newInstance(dateTimeUtilsProvider.get(), ugcComponentUtilsProvider.get());
  }

  public static UgcGalleryMediaMapper_Factory create(Provider<DateUtils> dateTimeUtilsProvider,
      Provider<UgcGalleryLayout> ugcComponentUtilsProvider) {
    return new UgcGalleryMediaMapper_Factory(dateTimeUtilsProvider, ugcComponentUtilsProvider);
  }

  /**
   * Calls the mapper constructor directly and can be used without providers. The date utilities
   * come first, matching the constructor.
   */
  public static UgcGalleryMediaMapper newInstance(DateUtils dateTimeUtils, UgcGalleryLayout ugcComponentUtils) {
    return new UgcGalleryMediaMapper(dateTimeUtils, ugcComponentUtils);
  }
}
