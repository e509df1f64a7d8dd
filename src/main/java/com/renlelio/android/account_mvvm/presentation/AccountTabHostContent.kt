/*
 * Stores the arguments of one renderAppBar call and replays them when Compose restarts that group,
 * setting the lowest changed bit before passing the flags on.
 */
package com.renlelio.android.account_mvvm.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/** Recomposes the app bar of [AccountTabHostFragment]. */
class AccountTabHostContent(
    val fragment: AccountTabHostFragment,
    val onHelpClicked: () -> Unit,
    val onAppSettingsClicked: () -> Unit,
    val flags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        fragment.renderAppBar(onHelpClicked, onAppSettingsClicked, composer, updateChangedFlags(flags or 1))
    }
}
