package com.renlelio.android.account_mvvm.presentation.voucher.multichannel

import androidx.compose.runtime.Composable
import com.renlelio.android.ui.dialog.ConfirmDialog

/**
 * The voucher dialog. It draws nothing when showDialog is false, and confirmOnly picks one of two
 * dialog variants; confirming opens the voucher's website, cancelling closes the alert.
 */
@Composable
fun VoucherDialogContent(
    fragment: MultiChannelVoucherFragment,
    showDialog: Boolean,
    confirmOnly: Boolean
) {
    if (showDialog) {
        ConfirmDialog(
            fragment.getString(if (confirmOnly) 2132018892 else 2132018887),
            fragment.getString(if (confirmOnly) 2132018891 else 2132018886),
            fragment.getString(2132017432),
            { fragment.viewModel.openWebsiteAfterUnload(fragment.voucher, confirmOnly) },
            cancelLabel = fragment.getString(2132017452),
            onCancel = { fragment.viewModel.setVoucherAlerts(false, false) }
        )
    }
}
