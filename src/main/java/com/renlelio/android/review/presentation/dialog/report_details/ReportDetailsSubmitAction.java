/*
 * Wraps a pending report submission as a Kotlin no-argument function. The constructor captures the
 * view model, review id and reason, and each invoke passes them to submitReport and returns Unit.
 */
package com.renlelio.android.review.presentation.dialog.report_details;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReportDetailsSubmitAction implements Function0<Unit> {
   public final ReportDetailsViewModel viewModel;
   public final String reviewId;
   public final String reason;

   public ReportDetailsSubmitAction(ReportDetailsViewModel viewModel, String reviewId, String reason) {
      this.viewModel = viewModel;
      this.reviewId = reviewId;
      this.reason = reason;
   }

   @Override
   public final Unit invoke() {
      this.viewModel.submitReport(this.reviewId, this.reason);
      return Unit.INSTANCE;
   }
}
