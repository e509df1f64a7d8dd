/*
 * Collects a review report: the reason comes from a bottom sheet listing the view model's reasons,
 * the comment and e-mail from text fields, and the submit button sends both texts to submitReport.
 * Opening the picker is an event that the fragment emits into the view model's event flow and then
 * handles itself by navigating; the picked reason returns as a back stack result and goes to
 * setSelectedReason. State renders fill in the chosen reason and the field errors, while events
 * show a retryable error or move the enclosing pager on. Both streams are collected only while the
 * view is at least started.
 */
package com.renlelio.android.review.presentation.dialog.report_details

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.util2.observeBackStackResult
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.review.R
import com.renlelio.android.review.databinding.FragmentReportDetailsBinding
import com.renlelio.android.review.presentation.dialog.report_details.ReportDetailsViewModel.ReportDetailsState
import com.renlelio.android.review.presentation.dialog.report_details.ReportDetailsViewModel.UiEvent
import com.renlelio.android.ui.model.ui.ClickableReportReasonUiModel
import com.renlelio.android.ui.views.dialogs.JLBottomSheetDialogFragment
import com.renlelio.android.ui.views.dialogs.JLBottomSheetDialogFragmentArgs
import kotlinx.coroutines.launch

/**
 * First page of the report-a-review pager: the reason, the comment and the reporter's e-mail.
 * A sent report moves the pager on to the submitted page.
 */
class ReportDetailsFragment : ReportDetailsFragmentBase<ReportDetailsViewModel>(R.layout.fragment_report_details) {

    /**
     * Scoped to this fragment; its state and event flows are reached directly here as well as
     * through its public streams.
     */
    val viewModel: ReportDetailsViewModel by viewModels()

    private val binding: FragmentReportDetailsBinding by viewBinding(CreateMethod.BIND)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            reasonInput.setOnClickListener {
                // The keyboard is hidden first; the picker opens with the chosen reason in bold.
                view.let { (requireActivity().getSystemService("input_method") as InputMethodManager).hideSoftInputFromWindow(it.windowToken, 0) }
                // The picker needs the current reason, so it opens only from the Content state; in
                // any other state require throws.
                val state = viewModel._uiState.value
                require(state is ReportDetailsState.Content)
                val menu = viewModel.getReportReasonsItemsUseCase
                // The reason whose adapterItemId matches the chosen one gets a bold title and
                // isSelected; the items are changed in place and the same objects go to the sheet.
                val reasons = menu.reportReasons.map { reason ->
                    if (reason is ClickableReportReasonUiModel && reason.adapterItemId == state.reason?.adapterItemId) {
                        reason.title = menu.textSpanUtils.buildBoldText(reason.title.toString())
                        reason.isSelected = true
                    }
                    reason
                }
                // Emitted rather than navigated here, so the event collector below performs the
                // navigation.
                viewModel._eventFlow.tryEmit(UiEvent.OpenReasonSelectBottomSheetDialog(reasons))
            }
            detailsInput.setOnFocusChangeListenerEditText(CommentFocusListener(this@ReportDetailsFragment, this))
            contactInput.setOnFocusChangeListenerEditText(EmailFocusListener(this@ReportDetailsFragment, this))
            submitButton.setOnClickListener {
                // Sends the e-mail and the comment texts as typed.
                viewModel.submitReport(contactInput.getText(), detailsInput.getText())
            }
            backButton.setOnClickListener { onBackPressed() }
        }
        // The reason picked in the bottom sheet comes back as the back stack result.
        observeBackStackResult(findNavController()) { result ->
            viewModel.setSelectedReason(JLBottomSheetDialogFragment.BottomSheetArgs.fromBundle(result).baseBottomSheetUiModel as ClickableReportReasonUiModel)
            true
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // State is collected in a child coroutine so that the event collection below runs
                // beside it.
                launch { viewModel.uiState.collect(::render) }
                viewModel.eventFlow.collect { event ->
                    when (event) {
                        is UiEvent.OpenReasonSelectBottomSheetDialog -> navigate(
                            R.id.action_list_bottom_sheet,
                            JLBottomSheetDialogFragmentArgs(event.reasons.toTypedArray()).toBundle()
                        )
                        is UiEvent.ShowErrorDialog ->
                            showError(Runnable { SubmitReportCallback(this@ReportDetailsFragment, event.email, event.comment).invoke() }, null)
                        // The submitted page is the next page of the pager holding this one.
                        UiEvent.OpenSubmitted -> generateSequence(view.parent) { it.parent }
                            .filterIsInstance<ViewPager2>().firstOrNull()?.currentItem = 1
                    }
                }
            }
        }
    }

    private fun render(state: ReportDetailsState) {
        when (state) {
            is ReportDetailsState.Content -> with(binding) {
                // A null reason leaves the field's text as it is.
                state.reason?.let { reasonInput.setText(it.title.toString()) }
                if (state.reasonNotSelected) reasonInput.setError(getString(R.string.report_select_reason))
                // An empty and an invalid e-mail share one message; each error is set only when
                // its flag is true.
                if (state.emailIsEmpty || state.emailIsInvalid) contactInput.setError(getString(R.string.please_enter_valid_email_address))
                if (state.commentIsEmpty) detailsInput.setError(getString(R.string.report_enter_comment))
            }
            is ReportDetailsState.SubmitError -> showError(state.runnable, state.throwable)
        }
    }

    companion object {
        /**
         * Builds the page with no arguments, as the pager creates it.
         */
        fun newInstance() = ReportDetailsFragment()
    }
}
