/*
 * Shows one of two confirm dialogs for the voucher fragment, chosen by helpTextVoucher, and shows
 * nothing while showDialog is false; every title, text and label comes from the fragment's string
 * resources.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.go_copy_and_go

import androidx.compose.runtime.Composable
import app.actions.ActionRunner
import com.renlelio.android.account_mvvm.R
import com.renlelio.android.account_mvvm.presentation.advent_calendar.AdventCalendarCallbacks
import com.renlelio.android.ui.dialog.ConfirmDialog

@Composable
fun GoOrCopyAndGoDialogContent(
    showDialog: Boolean,
    helpTextVoucher: Boolean,
    fragment: GoOrCopyAndGoVoucherFragment
) {
    if (showDialog) {
        // Both branches share the close and swap labels and differ only in title, text and the
        // callbacks wired to each button.
        if (helpTextVoucher) {
            ConfirmDialog(
                title = fragment.getString(R.string.voucher_help_text_title),
                text = fragment.getString(R.string.voucher_help_text_description),
                firstButtonLabel = fragment.getString(R.string.close_button),
                firstButtonAction = AdventCalendarCallbacks(fragment, 1),
                secondButtonLabel = fragment.getString(R.string.voucher_swap_button),
                secondButtonAction = GoOrCopyAndGoFragmentActions(fragment, 0)
            )
        } else {
            // Here the close button runs kind 0 of GoOrCopyAndGoActions, so it tracks the
            // redemption, clears both alerts and opens the web page.
            ConfirmDialog(
                title = fragment.getString(R.string.do_you_have_your_voucher_code),
                text = fragment.getString(R.string.youll_need_to_copy_and_paste),
                firstButtonLabel = fragment.getString(R.string.close_button),
                firstButtonAction = GoOrCopyAndGoActions(fragment, 0),
                secondButtonLabel = fragment.getString(R.string.voucher_swap_button),
                secondButtonAction = ActionRunner(fragment, 1)
            )
        }
    }
}
