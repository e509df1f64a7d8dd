/*
 * Declares the one callback that injects a SubmittedReportFragment.
 */
package com.renlelio.android.review.presentation;

public interface SubmittedReportInjector {
  void injectSubmittedReport(SubmittedReportFragment fragment);
}
