package com.renlelio.android.account_mvvm.presentation.manage_account

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * openMarketingPreferences, false when absent, opens the marketing preferences page on arrival.
 */
data class ManageAccountFragmentArgs(val openMarketingPreferences: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ManageAccountFragmentArgs =
            ManageAccountFragmentArgs(savedStateHandle["openMarketingPreferences"] ?: false)
    }
}
