package com.renlelio.android.networking;

import app.core.tracking.CheckoutErrorReporter;

import com.renlelio.android.core.models.Environment;

import dh.d_2;

import analytics.tracker.CoreTracker;

import sh.a_2;

public final class URLManagerImpl_Factory implements d_2 {
  private final a_2<CoreTracker> coreTrackerProvider;

  /**
   * Holds the CheckoutErrorReporter that URLManagerImpl takes as its diagnosticHelper argument.
   */
  private final a_2<CheckoutErrorReporter> diagnosticHelperProvider;

  private final a_2<Environment> environmentProvider;

  public URLManagerImpl_Factory(a_2<CoreTracker> coreTrackerProvider,
      a_2<CheckoutErrorReporter> diagnosticHelperProvider,
      a_2<Environment> environmentProvider) {
    this.coreTrackerProvider = coreTrackerProvider;
    this.diagnosticHelperProvider = diagnosticHelperProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public URLManagerImpl get() {
    // All three providers are resolved on every call and a new URLManagerImpl is built each time;
    // the order must match newInstance.
    return newInstance(coreTrackerProvider.get(), diagnosticHelperProvider.get(), environmentProvider.get());
  }

  /**
   * Only stores the providers; none is called until get().
   */
  public static URLManagerImpl_Factory create(a_2<CoreTracker> coreTrackerProvider,
      a_2<CheckoutErrorReporter> diagnosticHelperProvider,
      a_2<Environment> environmentProvider) {
    return new URLManagerImpl_Factory(coreTrackerProvider, diagnosticHelperProvider, environmentProvider);
  }

  public static URLManagerImpl newInstance(CoreTracker coreTracker,
      CheckoutErrorReporter diagnosticHelper, Environment environment) {
    return new URLManagerImpl(coreTracker, diagnosticHelper, environment);
  }
}
