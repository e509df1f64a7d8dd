/*
 * Builds OkHttpRepository objects for the javax.inject Provider mechanism from five providers:
 * URL, OkHttp client, timestamp store, network preferences and diagnostics. The constructor only
 * stores the providers. Each get() asks all five for a value at that moment and passes them, in
 * constructor order, to newInstance. create wraps the same five providers, and newInstance lets
 * callers who already hold the objects skip providers entirely.
 */
package com.renlelio.android.networking;

import network.NetworkPreferencesManager;
import network.DiagnosticHelper;

import okhttp3.OkHttpClient;

import preferences.TimestampStore;

import url.UrlProvider;

import javax.inject.Provider;

public final class OkHttpRepository_Factory implements Provider<OkHttpRepository> {
  private final Provider<UrlProvider> urlProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Supplies the TimestampStore passed as the repository's third argument.
   */
  private final Provider<TimestampStore> sharedPreferencesManagerProvider;

  private final Provider<NetworkPreferencesManager> networkPreferencesManagerProvider;

  private final Provider<DiagnosticHelper> diagnosticHelperProvider;

  public OkHttpRepository_Factory(Provider<UrlProvider> urlProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<TimestampStore> sharedPreferencesManagerProvider,
      Provider<NetworkPreferencesManager> networkPreferencesManagerProvider,
      Provider<DiagnosticHelper> diagnosticHelperProvider) {
    this.urlProvider = urlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.networkPreferencesManagerProvider = networkPreferencesManagerProvider;
    this.diagnosticHelperProvider = diagnosticHelperProvider;
  }

  /**
   * Nothing is cached. Each call pulls current values from the providers and returns a new
   * repository, so whether dependencies are shared depends only on how those providers are bound.
   */
  @Override
  public OkHttpRepository get() {
    return newInstance(urlProvider.get(), okHttpClientProvider.get(), sharedPreferencesManagerProvider.get(), networkPreferencesManagerProvider.get(), diagnosticHelperProvider.get());
  }

  public static OkHttpRepository_Factory create(Provider<UrlProvider> urlProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<TimestampStore> sharedPreferencesManagerProvider,
      Provider<NetworkPreferencesManager> networkPreferencesManagerProvider,
      Provider<DiagnosticHelper> diagnosticHelperProvider) {
    return new OkHttpRepository_Factory(urlProvider, okHttpClientProvider, sharedPreferencesManagerProvider, networkPreferencesManagerProvider, diagnosticHelperProvider);
  }

  /**
   * The parameter order must match the OkHttpRepository constructor, because the values are passed
   * straight through.
   */
  public static OkHttpRepository newInstance(UrlProvider urlProvider, OkHttpClient okHttpClient,
      TimestampStore sharedPreferencesManager, NetworkPreferencesManager networkPreferencesManager,
      DiagnosticHelper diagnosticHelper) {
    return new OkHttpRepository(urlProvider, okHttpClient, sharedPreferencesManager, networkPreferencesManager, diagnosticHelper);
  }
}
