/*
 * Reacts to a tab being picked in the account tab host and then tells the fragment's view model
 * which tab is selected. When the rewards tab is chosen while the badge is flagged, it hides the
 * badge and marks the tab visited. When another tab is chosen, it may clear the badge preferences.
 * Preferences and view models are read from the fragment each time a tab is selected, and unselect
 * and reselect do nothing.
 */
package com.renlelio.android.account_mvvm.presentation

import account.views.AccountTabView
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.renlelio.android.account.databinding.FragmentAccountTabHostBinding
import com.renlelio.android.core.account.AccountTabType
import app.account2.NavigationViewModel
import app.ui.compose2.hide

class AccountTabSelectedListener(
    val fragment: AccountTabHostFragment,
    val binding: FragmentAccountTabHostBinding
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        with(fragment) {
            val shouldShowRewardsBadge = accountPreferencesManager.shouldShowRewardsBadge()
            val position = tab.position
            // Tab positions map straight onto the order of AccountTabType.entries, so position 0
            // is the first enum entry. A position past the last entry throws
            // IndexOutOfBoundsException.
            if (AccountTabType.entries[position] == AccountTabType.REWARDS && shouldShowRewardsBadge) {
                navigationViewModel.events.tryEmit(NavigationViewModel.NavigationEvent.UpdateRewardsBadge(false))
                (tab.customView as AccountTabView?)?.apply {
                    this.binding.rewardBadge.hide()
                    this.contentDescription = resources.getString(R.string.account_tab_configurator_get_string_2)
                }
                accountPreferencesManager.markRewardsTabAsVisited(true)
            } else if (shouldShowRewardsBadge) {
                // The badge preferences are cleared only if the namespaced "removed" flag is set
                // and the view model's current index, read before selectTab runs below, is the
                // rewards position.
                val key = accountPreferencesManager.getNamespaceKey().plus("rewards_badging_was_removed")
                val prefs = accountPreferencesManager.preferences
                val wasRemoved = prefs.getBoolean(key, false)
                if (wasRemoved && viewModel.getCurrentTabIndex() == AccountTabType.REWARDS.tabPosition) {
                    accountPreferencesManager.clearRewardBadging()
                    accountPreferencesManager.setShouldShowRewardsBadge(false)
                }
            }
            // The label picks the listener's own constructor binding rather than any binding
            // reachable through the with receiver. Blocking descendant focus keeps focus off the
            // views inside the tab layout.
            this@AccountTabSelectedListener.binding.tabLayout.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            viewModel.selectTab(AccountTabType.entries[position])
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
