/*
 * Declares the single method that injects dependencies into a RewardDetailsFragment.
 */
package com.renlelio.android.account_mvvm.presentation.rewardDetails;

public interface RewardDetailsFragmentInjector {
    void injectRewardDetailsFragment(RewardDetailsFragment fragment);
}
