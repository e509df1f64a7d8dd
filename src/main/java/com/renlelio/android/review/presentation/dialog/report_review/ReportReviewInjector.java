/*
 * Declares the one callback that injects a ReportReviewFragment.
 */
package com.renlelio.android.review.presentation.dialog.report_review;

public interface ReportReviewInjector {
  void injectReportReview(ReportReviewFragment fragment);
}
