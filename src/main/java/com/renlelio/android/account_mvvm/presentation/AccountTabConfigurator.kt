/*
 * Builds the custom view for each tab when TabLayoutMediator asks for it, and picks the label,
 * icon and badge from the tab type at that position.
 */
package com.renlelio.android.account_mvvm.presentation

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.renlelio.android.account.databinding.FragmentAccountTabHostBinding
import com.renlelio.android.core.account.AccountTabType
import account.views.AccountTabView

/**
 * Fills each account tab with a custom [AccountTabView] for its tab type.
 */
class AccountTabConfigurator(
    val fragment: AccountTabHostFragment,
    val binding: FragmentAccountTabHostBinding,
) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val accountTabView = AccountTabView(fragment.requireContext(), null, 0)
        binding.contentContainer.addView(accountTabView)
        // Tab positions map directly onto the order of AccountTabType.entries, so the adapter must
        // not report more pages than there are entries; a position out of range throws.
        val tabType = AccountTabType.entries[position]
        when (tabType) {
            AccountTabType.ACCOUNT -> accountTabView.bindTab(
                accountTabView.resources.getString(R.string.get_string),
                R.drawable.account_tab_configurator_drawable, position, false
            )
            AccountTabType.MY_JL_CARD -> accountTabView.bindTab(
                accountTabView.resources.getString(R.string.account_tab_configurator_get_string),
                R.drawable.account_tab_configurator_drawable_3, position, false
            )
            // Only the rewards tab can show a badge, and it is read from the account preferences
            // each time the tab is configured.
            AccountTabType.REWARDS -> accountTabView.bindTab(
                accountTabView.resources.getString(R.string.account_tab_configurator_get_string_2),
                R.drawable.account_tab_configurator_drawable_2, position, fragment.accountPreferencesManager.showRewardsBadge()
            )
        }
        // The view is attached to the tab only after bindTab has filled it.
        tab.setCustomView(accountTabView)
    }
}
