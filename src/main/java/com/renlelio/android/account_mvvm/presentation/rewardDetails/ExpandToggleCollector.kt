/*
 * Reacts to one-off UI events from the reward details view model. An OpenTermsAndConditions event
 * toggles the terms text between shown and hidden, and a BackPressed event goes to the fragment's
 * back handling. Any other event is ignored.
 */
package com.renlelio.android.account_mvvm.presentation.rewardDetails

import android.animation.ObjectAnimator
import android.view.View
import com.renlelio.android.account.R
import kotlinx.coroutines.flow.FlowCollector

class ExpandToggleCollector(private val fragment: RewardDetailsFragment): FlowCollector<RewardDetailsViewModel.UiEvent> {

    override suspend fun emit(value: RewardDetailsViewModel.UiEvent) {
        val binding = fragment.binding
        when {
            value == RewardDetailsViewModel.UiEvent.OpenTermsAndConditions -> {
                binding.contentLayout.apply {
                    // The current visibility of codeText decides the direction of the toggle.
                    // contentLayout is activated while the terms are hidden. The logo turns from 0
                    // to 180 when opening and from 180 to 360 when closing, so it ends each full
                    // cycle where it started.
                    if (binding.codeText.visibility == View.GONE) {
                        binding.codeText.visibility = View.VISIBLE
                        isActivated = false
                        announceForAccessibility(fragment.getString(R.string.hide_terms))
                        ObjectAnimator.ofFloat(binding.logoImage, "rotation", 0f, 180f).start()
                    } else {
                        binding.codeText.visibility = View.GONE
                        isActivated = true
                        announceForAccessibility(fragment.getString(R.string.expand_terms))
                        ObjectAnimator.ofFloat(binding.logoImage, "rotation", 180f, 360f).start()
                    }
                }
            }
            value == RewardDetailsViewModel.UiEvent.BackPressed -> {
                fragment.onBackPressed()
            }
        }
    }
}
