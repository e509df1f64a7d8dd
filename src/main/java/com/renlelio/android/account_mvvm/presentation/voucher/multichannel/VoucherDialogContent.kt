package com.renlelio.android.account_mvvm.presentation.voucher.multichannel

import androidx.compose.runtime.Composable
import com.renlelio.android.account_mvvm.R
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
            fragment.getString(if (confirmOnly) R.string.voucher_dialog_content_get_string_5 else R.string.voucher_dialog_content_get_string_3),
            fragment.getString(if (confirmOnly) R.string.voucher_dialog_content_get_string_4 else R.string.voucher_dialog_content_get_string_2),
            fragment.getString(R.string.voucher_dialog_content_get_string),
            { fragment.viewModel.openWebsiteAfterUnload(fragment.voucher, confirmOnly) },
            cancelLabel = fragment.getString(R.string.get),
            onCancel = { fragment.viewModel.setVoucherAlerts(false, false) }
        )
    }
}
