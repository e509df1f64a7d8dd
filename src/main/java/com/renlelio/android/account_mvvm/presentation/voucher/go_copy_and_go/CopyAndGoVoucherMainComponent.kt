/*
 * Renders the Copy and Go voucher screen from the view model's uiState flow. Only a Content state
 * draws anything, choosing between the selected and unselected voucher components. It can also
 * overlay a swap confirmation dialog and an error dialog. User actions go back to the model
 * through method references and lambdas, and the resulting state changes come back through uiState
 * to recompose. The onBackPressed callback is used only as the error dialog's network retry
 * action.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.go_copy_and_go

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.renlelio.android.account_mvvm.presentation.voucher.component.SelectedVoucherStateComponent
import com.renlelio.android.account_mvvm.presentation.voucher.component.UnselectedVoucherStateComponent
import com.renlelio.android.account_mvvm.presentation.voucher.component.showErrorDialog
import com.renlelio.android.ui.dialog.ConfirmDialog

@Composable
fun CopyAndGoVoucherMainComponent(
    model: GoOrCopyAndGoVoucherViewModel,
    onBackPressed: () -> Unit
) {

    // The by delegate makes reading uiState subscribe this composition, so each new emission
    // recomposes the screen.
    val uiState by model.uiState.collectAsState()

    // Binding the value to a local val lets the is-check smart cast it, which a delegated property
    // does not allow.
    when (val state = uiState) {

        is GoOrCopyAndGoVoucherViewModel.ViewState.Content -> {

            // The isVoucherSelected flag alone decides which of the two components is shown.
            if (state.isVoucherSelected) {
                SelectedVoucherStateComponent(
                    voucherId = state.voucher.sku,
                    borderStrokeColor = colorResource(2131099867),
                    onShopNowClicked = model::onShopNowClicked,
                    onUnloadVoucher = model::unloadVoucher
                )
            } else {
                UnselectedVoucherStateComponent(
                    borderStrokeColor = colorResource(2131099867),
                    cardHasAttachedVoucher = state.cardHasAttachedVoucher,
                    onUnloadVoucherClicked = model::loadVoucher,
                    onSwapVoucherClicked = model::showOrHideSwapAlert,
                    onShopNowClicked = model::onShopNowClicked
                )
            }

            if (state.showSwapAlert) {

                // The secondary button and dismissal both call showOrHideSwapAlert(false), while
                // only the primary button calls swapVoucher.
                ConfirmDialog(
                    title = stringResource(2132019072),
                    subtitle = stringResource(2132019071),
                    primaryButtonLabel = stringResource(2132019070),
                    primaryButtonAction = {
                        model.swapVoucher()
                    },
                    secondaryButtonLabel = stringResource(2132017452),
                    secondaryButtonAction = {
                        model.showOrHideSwapAlert(false)
                    },
                    dismissAction = {
                        model.showOrHideSwapAlert(false)
                    }
                )
            }

            // The error dialog needs both the flag and a non-null errorCode; with a null code,
            // nothing is shown even when the flag is set.
            if (state.showErrorAlert) {
                state.errorCode?.let {
                    // Retry uses the state's own onRetryClicked, while network retry falls back to
                    // the screen's back handler.
                    showErrorDialog(
                        errorCode = it,
                        cancelAction = model::showOrHideSwapAlert,
                        dismissAction = model::showOrHideErrorAlert,
                        retryAction = state.onRetryClicked,
                        networkRetryAction = onBackPressed
                    )
                }
            }
        }

        else -> {}

    }
}
