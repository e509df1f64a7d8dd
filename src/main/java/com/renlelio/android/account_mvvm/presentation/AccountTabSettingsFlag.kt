package com.renlelio.android.account_mvvm.presentation

/**
 * Reports the toggle state held by the account tab host's view model.
 */
class AccountTabSettingsFlag(
    val fragment: AccountTabHostFragment
) : () -> Any? {
    val flag = false
    override fun invoke(): Any? {
        // Because flag is always false, this returns the view model's toggle state unchanged.
        return fragment.viewModel.uiState.isSRToggleEnabled or flag
    }
}
