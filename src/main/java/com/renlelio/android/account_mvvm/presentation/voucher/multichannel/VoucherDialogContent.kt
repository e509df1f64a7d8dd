package com.renlelio.android.account_mvvm.presentation.voucher.multichannel

import androidx.compose.runtime.Composer
import com.renlelio.android.account_mvvm.presentation.AccountCallbackAction
import com.renlelio.android.account_mvvm.presentation.AccountCallbackProvider
import com.renlelio.android.account_mvvm.presentation.RewardsActionFunction
import com.renlelio.android.account_mvvm.presentation.RewardsCallbackAction
import com.renlelio.android.ui.dialog.ConfirmDialog

/**
 * Composable body for the voucher dialog. It draws nothing when showDialog is false, and
 * confirmOnly picks one of two dialog variants.
 */
class VoucherDialogContent(
    private val fragment: MultiChannelVoucherFragment,
    private val showDialog: Boolean,
    private val confirmOnly: Boolean
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        // Skips the whole body when the caller reports no changed inputs and the composer allows
        // skipping.
        if ((i and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (showDialog) {
            if (confirmOnly) {
                // Each branch has its own group key, so toggling confirmOnly replaces the dialog
                // rather than reusing the other variant's slots.
                composer.startReplaceableGroup(1742206898)
                ConfirmDialog(
                    fragment.getString(2132018892),
                    fragment.getString(2132018891),
                    fragment.getString(2132017432),
                    AccountCallbackProvider(fragment, 1),
                    null,
                    fragment.getString(2132017452),
                    RewardsCallbackAction(fragment, 1),
                    null,
                    null,
                    null,
                    composer,
                    0,
                    912
                )
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(1742984657)
                ConfirmDialog(
                    fragment.getString(2132018887),
                    fragment.getString(2132018886),
                    fragment.getString(2132017432),
                    AccountCallbackAction(fragment, 2),
                    null,
                    fragment.getString(2132017452),
                    RewardsActionFunction(fragment, 2),
                    null,
                    null,
                    null,
                    composer,
                    0,
                    912
                )
                composer.endReplaceableGroup()
            }
        }
    }
}
