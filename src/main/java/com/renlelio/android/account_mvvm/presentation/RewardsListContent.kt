package com.renlelio.android.account_mvvm.presentation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.renlelio.android.account_mvvm.presentation.rewards.RewardsContent

/**
 * Renders the rewards list through [RewardsContent].
 */
class RewardsListContent(
    val fragment: RewardsFragment
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // This skips recomposition when nothing changed and the composer allows it.
        if ((changed and 0b1011) == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // This is the empty Modifier, so no layout changes are applied.
            val modifier = Modifier
            val rewardsViewModel = fragment.viewModel
            RewardsContent(
                modifier,
                fragment.viewModel::onVoucherClick,
                fragment.viewModel::onAppSettingsClick,
                rewardsViewModel,
                composer,
                4102,
                0,
            )
        }
    }
}
