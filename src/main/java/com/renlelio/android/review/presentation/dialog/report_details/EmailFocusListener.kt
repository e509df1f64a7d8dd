/*
 * Keeps the contact email in the report form's state in step with its input field. When the field
 * gains focus, the field's error is cleared. When it loses focus, the typed text is written into
 * the view model's Content state, together with flags saying whether it is empty and whether the
 * view model's validator rejects it.
 */
package com.renlelio.android.review.presentation.dialog.report_details

import android.view.View
import com.renlelio.android.review.databinding.FragmentReportDetailsBinding
import com.renlelio.android.ui.views.JLEditText

class EmailFocusListener(
    val fragment: ReportDetailsFragment,
    val binding: FragmentReportDetailsBinding
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // Returns early once the hosting activity is destroyed, so neither the binding nor the
        // view model is touched then.
        if (fragment.requireActivity().isDestroyed) {
            return
        }
        if (hasFocus) {
            binding.contactInput.clearError()
        } else {
            val reportDetailsViewModel: ReportDetailsViewModel = this.fragment.viewModel
            val email = (view as JLEditText).text.toString()
            val uiState: ReportDetailsViewModel.ReportDetailsState = reportDetailsViewModel.uiState.value
            if (uiState !is ReportDetailsViewModel.ReportDetailsState.Content) {
                throw IllegalArgumentException("Failed requirement.".toString())
            }
            reportDetailsViewModel._uiState.value = uiState.copy(
                email = email,
                emailIsEmpty = email.isEmpty(),
                emailIsInvalid = !reportDetailsViewModel.emailValidator.isValid(email)
            )
        }
    }
}
