/*
 * Shows a bottom-sheet feedback dialog in which every button dismisses the dialog except the
 * message text. The message text requests a Play in-app review and hands the result to
 * ReviewFlowCompleteListener. That listener either launches the review and dismisses the dialog,
 * or sets reviewFallbackShown and swaps in the rating prompt. onViewCreated reads that flag to
 * restore the swap when the view is rebuilt. The view model is told about each creation so it can
 * track the request.
 */
package com.renlelio.android.feedback.presentation.slidingFeedback

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.play.core.review.ReviewManagerFactory
import com.renlelio.android.feedback.R
import com.renlelio.android.feedback.databinding.DialogSlidingFeedbackBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SlidingFeedbackDialogFragment : HiltSlidingFeedbackDialogFragment(R.layout.dialog_sliding_feedback) {

    val viewModel by viewModels<SlidingFeedbackViewModel>()

    override fun getTheme() = R.style.Theme_Feedback_BottomSheetDialogTheme

    private val binding by viewBinding<DialogSlidingFeedbackBinding>(CreateMethod.BIND)
    /**
     * It is created on first use with requireContext, so it must only be read while the fragment
     * is attached.
     */
    val reviewManager by lazy { ReviewManagerFactory.create(requireContext()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // This runs in onResume because the dialog window exists by then; the width comes from a
        // dimension resource and the height wraps the content.
        dialog?.window?.setLayout(resources.getDimension(R.dimen.multichannel_sliding_feedback_width).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {

            cancelButton.setOnClickListener { dismiss() }

            submitButton.setOnClickListener { dismiss() }

            messageText.setOnClickListener {
                reviewManager.requestReviewFlow().addOnCompleteListener(ReviewFlowCompleteListener(this@SlidingFeedbackDialogFragment, binding))
            }

            leaveRatingLayout.apply {
                title.setOnClickListener { dismiss() }
                descRating.setOnClickListener {
                    dismiss()
                }
            }

            // Keep the rating prompt in place when the view is recreated after the fallback was shown
            if (reviewFallbackShown) {
                // This sets the end state directly without animating, since the flag only records
                // that the fallback was already shown.
                leaveRatingLayout.feedbackLikeContainer.visibility = View.VISIBLE
                feedbackContainer.visibility = View.INVISIBLE
            }
        }
    }

    var reviewFallbackShown: Boolean = false

}
