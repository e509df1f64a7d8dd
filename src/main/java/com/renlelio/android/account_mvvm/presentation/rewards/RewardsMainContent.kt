/*
 * Wraps the main rewards screen call so it can run later as a function of a Composer and an int.
 * invoke passes the stored modifier, callbacks and RewardsViewModel to RewardsContent.
 */
package com.renlelio.android.account_mvvm.presentation.rewards

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.renlelio.android.account_mvvm.presentation.RewardsViewModel
import com.renlelio.android.core.db.entities.Voucher
import kotlin.jvm.functions.Function2

class RewardsMainContent(
    private val modifier: Modifier,
    private val onVoucherClicked: (Voucher) -> Unit,
    private val onTurnOnNotificationsClicked: () -> Unit,
    private val viewModel: RewardsViewModel,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, int: Int) {
        // The same viewModel instance is reused on each invoke. The changed flags get bit 0 set,
        // so 2 becomes 3, and the default flags pass as stored.
        RewardsContent(
            modifier = modifier,
            onVoucherClicked = onVoucherClicked,
            onTurnOnNotificationsClicked = onTurnOnNotificationsClicked,
            viewModel = viewModel,
            composer = composer,
            changed = updateChangedFlags(flags = changedFlags or 0b1),
            default = defaultFlags
        )
    }
}
