/*
 * Builds URLManagerImpl objects for the dependency graph from three providers: a CoreTracker, a
 * CheckoutErrorReporter and an Environment. create() only stores the providers and does not call
 * them. Each get() asks all three for a value and passes them, in that order, to newInstance,
 * which calls the constructor directly, so every get() returns a new URLManagerImpl.
 */
package com.renlelio.android.networking;

import app.core.tracking.CheckoutErrorReporter;

import com.renlelio.android.core.models.Environment;

import dagger.internal.Factory;

import analytics.tracker.CoreTracker;

import javax.inject.Provider;

public final class URLManagerImpl_Factory implements Factory {
  private final Provider<CoreTracker> coreTrackerProvider;

  private final Provider<CheckoutErrorReporter> diagnosticHelperProvider;

  private final Provider<Environment> environmentProvider;

  public URLManagerImpl_Factory(Provider<CoreTracker> coreTrackerProvider,
      Provider<CheckoutErrorReporter> diagnosticHelperProvider,
      Provider<Environment> environmentProvider) {
    this.coreTrackerProvider = coreTrackerProvider;
    this.diagnosticHelperProvider = diagnosticHelperProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public URLManagerImpl get() {
    // The providers are queried left to right, once per call, and nothing is cached between calls.
    return newInstance(coreTrackerProvider.get(), diagnosticHelperProvider.get(), environmentProvider.get());
  }

  public static URLManagerImpl_Factory create(Provider<CoreTracker> coreTrackerProvider,
      Provider<CheckoutErrorReporter> diagnosticHelperProvider,
      Provider<Environment> environmentProvider) {
    return new URLManagerImpl_Factory(coreTrackerProvider, diagnosticHelperProvider, environmentProvider);
  }

  public static URLManagerImpl newInstance(CoreTracker coreTracker,
      CheckoutErrorReporter diagnosticHelper, Environment environment) {
    return new URLManagerImpl(coreTracker, diagnosticHelper, environment);
  }
}
