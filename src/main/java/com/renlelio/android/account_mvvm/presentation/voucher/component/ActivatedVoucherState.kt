/*
 * Renders the activated-voucher panel: an optional message, a highlighted summary built from the
 * voucher count, and a button whose click object shares the remembered showDialog flag. While that
 * flag is true, a confirmation dialog is composed with texts chosen by voucherType. When
 * showCancel is true, a second dialog with texts chosen by isError routes to activateVoucher or
 * clearError.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import app.compose.ui.PrimaryButton
import com.renlelio.android.core.db.entities.VoucherType
import com.renlelio.android.ui.dialog.ConfirmDialog
import com.renlelio.android.ui.views.composables.CasingText
import app.ui.compose2.parseHtml
import app.compose.AppTheme

@Composable
fun ActivatedVoucherState(
    message: String = "",
    count: Int,
    showCancel: Boolean = false,
    isError: Boolean = false,
    voucherType: VoucherType,
    onActivateClick: () -> Unit,
    activateVoucher: () -> Unit,
    clearError: () -> Unit
) {
    // Remembered so the flag survives recomposition. The same holder goes to VoucherCallbackAction
    // and VoucherRetryAction, and the dialog's cancel action resets it to false.
    val showDialog = remember { mutableStateOf(value = false) }

    Column(
        modifier = Modifier.padding(horizontal = AppTheme.dimens.horizontal),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // An empty message drops both the text and its spacer.
        if (message.isNotEmpty()) {
            // The message passes through parseHtml and is turned into a plain String with toString
            // before display.
            CasingText(
                text = parseHtml(message).toString(),
                modifier = Modifier.fillMaxWidth(),
            )
            Spacer(modifier = Modifier.height(AppTheme.dimens.vertical))
        }
        var label = stringResource(id = R.string.voucher_activation_header)
        // count is passed twice: once to choose the plural form and once as the format argument. A
        // count of 3 picks the form for 3 and fills in the number 3.
        val activatedVouchersText = pluralStringResource(
            R.plurals.number_of_vouchers_activated, count, count
        )
        // Header, count sentence and reminder are joined by two newlines, giving three lines that
        // match maxLines = 3. If any part wraps, text past the third line is not shown.
        label += "\n${activatedVouchersText}\n${stringResource(id = R.string.please_bring_your_vouchers_so_we_can_activate_them)}"
        CasingText(
            text = label,
            modifier = Modifier.fillMaxWidth().background(
                AppTheme.colors.primary, RectangleShape
            ).padding(vertical = AppTheme.dimens.horizontal)
                .align(Alignment.CenterHorizontally),
            maxLines = 3
        )
        Spacer(modifier = Modifier.height(AppTheme.dimens.vertical))
        PrimaryButton(
            text = stringResource(R.string.js_lbl_account_button_book_your_appointment),
            fullWidth = true,
            onClick = remember(onActivateClick) {
                // Keyed on onActivateClick so the click object is rebuilt only when that lambda
                // changes, keeping the button's onClick stable across recompositions.
                VoucherCallbackAction(
                    showDialog,
                    onActivateClick
                )
            }
        )
    }

    if (showDialog.value) {
        // SHOW gets a title plus proceed and cancel labels, while any other type gets an empty
        // title plus print and not-now labels. The pluralized count string is the message's format
        // argument.
        ConfirmDialog(
            message = stringResource(
                if (voucherType == VoucherType.SHOW) R.string.activate_show_vouchers_message else R.string.activate_before_we_print,
                pluralStringResource(
                    R.plurals.number_of_vouchers_activated,
                    count,
                    count
                )
            ),
            title = if (voucherType == VoucherType.SHOW) stringResource(R.string.activate_show_vouchers_title) else "",
            confirmLabel = stringResource(
                if (voucherType == VoucherType.SHOW) R.string.voucher_proceed_button else R.string.js_print_vouchers
            ),
            onConfirm = remember(activateVoucher) {
                VoucherRetryAction(
                    showDialog,
                    activateVoucher
                )
            },
            cancelLabel = stringResource(
                if (voucherType == VoucherType.SHOW) R.string.cancel else R.string.not_now
            ),
            onCancel = { showDialog.value = false }
        )
    }

    if (showCancel) {
        // isError only swaps the message and the confirm label. Confirm always calls
        // activateVoucher and cancel always calls clearError.
        ConfirmDialog(
            message = stringResource(
                if (isError)
                    R.string.js_lbl_account_activated_voucher_popup_message_error
                else R.string.js_lbl_dialog_message_voucher_activated
            ),
            confirmLabel = stringResource(
                if (isError)
                    R.string.js_lbl_account_activated_voucher_popup_button_error
                else R.string.js_lbl_account_activated_voucher_popup_button_ok
            ),
            onConfirm = activateVoucher,
            cancelLabel = stringResource(R.string.cancel),
            onCancel = clearError,

            )
    }
}
