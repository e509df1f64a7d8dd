/*
 * Declares the one callback that injects a ReportDetailsFragment.
 */
package com.renlelio.android.review.presentation.dialog.report_details;

public interface ReportDetailsInjector {
  void injectReportDetails(ReportDetailsFragment fragment);
}
