/*
 * Handles the result of asking Play for in-app review info. On success it launches the review flow
 * and dismisses the dialog. Otherwise it sets the fragment's fallback flag and animates from the
 * feedback content to the rating prompt. Both branches act through the fragment's reviewManager
 * and the binding it was given.
 */
package com.renlelio.android.feedback.presentation.slidingFeedback

import android.view.View
import android.view.animation.AnimationUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.renlelio.android.feedback.R
import com.renlelio.android.feedback.databinding.DialogSlidingFeedbackBinding

internal class ReviewFlowCompleteListener(
        private val fragment: SlidingFeedbackDialogFragment,
        private val binding: DialogSlidingFeedbackBinding) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        // The task can finish after the fragment was removed, when requireActivity and the view
        // animations would act on a detached fragment.
        if (!fragment.isAdded) return
        if (task.isSuccessful) {
            val reviewInfo = task.result as ReviewInfo

            fragment.reviewManager.launchReviewFlow(fragment.requireActivity(), reviewInfo)
            fragment.dismiss()
        } else {
            // In-app review unavailable: swap the feedback content for the rating prompt
            fragment.reviewFallbackShown = true

            binding.run {
                val feedbackContainer = binding.feedbackContainer
                val feedbackLikeContainer = leaveRatingLayout.feedbackLikeContainer

                // animOut runs on the rating container as it appears, and animIn runs on the
                // feedback container as it leaves. Both last 225 ms, and fillAfter keeps their end
                // state.
                val animOut = AnimationUtils.loadAnimation(fragment.activity, R.anim.animation_enter_scale)
                val animIn = AnimationUtils.loadAnimation(fragment.activity, R.anim.animation_scale_enter)
                with(animIn) {
                    fillAfter = true
                    duration = 225
                    // Only the leaving feedback container is hidden when its animation ends; the
                    // rating container was made visible before its animation starts.
                    setAnimationListener(HideAfterAnimationListener(feedbackContainer))
                }

                with(animOut) {
                    fillAfter = true
                    duration = 225
                }
                feedbackLikeContainer.visibility = View.VISIBLE
                feedbackLikeContainer.startAnimation(animOut)
                feedbackContainer.startAnimation(animIn)
            }
        }
    }
}
