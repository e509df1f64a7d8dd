/*
 * Invoking this callback calls submitReport on the fragment's view model with the email and
 * comment captured at construction.
 */
package com.renlelio.android.review.presentation.dialog.report_details

class SubmitReportCallback(
    val fragment: ReportDetailsFragment,
    val email: String,
    val comment: String
) : Function0<Unit> {

    override fun invoke() {
        fragment.viewModel.submitReport(email, comment)
    }
}
