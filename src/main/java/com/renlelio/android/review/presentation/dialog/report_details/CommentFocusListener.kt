/*
 * Keeps the report comment in sync with the view model. When the edit text loses focus, its text
 * is saved to the view model. When it gains focus, the error on the reason input is cleared.
 */
package com.renlelio.android.review.presentation.dialog.report_details

import android.view.View
import com.renlelio.android.review.databinding.FragmentReportDetailsBinding
import com.renlelio.android.ui.views.JLEditText

public class CommentFocusListener(
    private val fragment: ReportDetailsFragment,
    private val binding: FragmentReportDetailsBinding
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Ignores focus changes once the activity is destroyed, so teardown never writes to the
        // view model or the binding.
        if (fragment.requireActivity().isDestroyed) return

        if (!hasFocus) {
            fragment.viewModel.setComment((v as JLEditText).text.toString())
        } else {
            binding.reasonInput.clearError()
        }
    }
}
