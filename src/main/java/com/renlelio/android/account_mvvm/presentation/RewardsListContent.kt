/*
 * Passes RewardsContent a plain Modifier, the view model's voucher-click and app-settings-click
 * handlers as method references, and the view model itself.
 */
package com.renlelio.android.account_mvvm.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.renlelio.android.account_mvvm.presentation.rewards.RewardsContent

/**
 * Renders the rewards list through [RewardsContent].
 */
@Composable
fun RewardsListContent(fragment: RewardsFragment) {
    RewardsContent(
        Modifier,
        fragment.viewModel::onVoucherClick,
        fragment.viewModel::onAppSettingsClick,
        fragment.viewModel,
    )
}
