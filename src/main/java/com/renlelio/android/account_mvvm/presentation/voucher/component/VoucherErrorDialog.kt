/*
 * Chooses how to react to a voucher error code. "409" draws no dialog; it raises the swap alert
 * and toggles the error alert instead. "502" shows a retry dialog. Every other code shows a
 * description with a close button that goes back. In both dialogs, dismissing only toggles the
 * error alert.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.renlelio.android.R
import com.renlelio.android.ui.dialog.ConfirmDialog

@Composable
fun showErrorDialog(
    errorCode: String,
    showSwapAlert: (Boolean) -> Unit,
    showOrHideErrorAlert: () -> Unit,
    onRetryClicked: () -> Unit,
    onBackPressed: () -> Unit,
) {
    when (errorCode) {
        "409" -> {
            // These calls run straight from composition rather than from a click, each time this
            // is composed with "409".
            showSwapAlert(true)
            showOrHideErrorAlert()
        }

        "502" -> {
            ConfirmDialog(
                title = stringResource(id = R.string.error_title_dynamic_voucher),
                confirmLabel = stringResource(id = R.string.retry),
                onDismiss = showOrHideErrorAlert,
                onConfirm = remember(onRetryClicked, showOrHideErrorAlert) {
                    {
                        // The lambda is remembered with both callbacks as keys, so it is rebuilt
                        // only when one of them changes. The retry runs before the alert is
                        // toggled.
                        onRetryClicked.invoke()
                        showOrHideErrorAlert.invoke()
                    }
                }
            )
        }

        else -> {
            ConfirmDialog(
                title = stringResource(id = R.string.error_title_dynamic_voucher),
                message = stringResource(id = R.string.error_desc_dynamic_voucher),
                confirmLabel = stringResource(id = R.string.close),
                onConfirm = remember(onBackPressed, showOrHideErrorAlert) {
                    {
                        // Goes back first, then toggles the alert.
                        onBackPressed.invoke()
                        showOrHideErrorAlert.invoke()
                    }
                },
                onDismiss = showOrHideErrorAlert,
            )
        }
    }
}
