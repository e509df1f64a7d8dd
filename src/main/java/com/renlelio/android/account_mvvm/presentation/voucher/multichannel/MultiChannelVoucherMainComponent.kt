/*
 * Renders the multichannel voucher screen from the view model's state flow. It shows either a
 * selected view with a barcode and a deselect button, or an unselected view with load and swap
 * actions, plus an optional swap confirm dialog and an optional error dialog. Only a ShowBarcode
 * state carries the barcode, the alert flags, the error code and the retry callback; any other
 * state falls back to hidden alerts and a no-op retry. Button taps call back into the view model.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.multichannel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.renlelio.android.account_mvvm.R
import com.renlelio.android.account_mvvm.presentation.voucher.component.SelectedVoucherState
import com.renlelio.android.account_mvvm.presentation.voucher.component.UnselectedVoucherStateComponent
import com.renlelio.android.account_mvvm.presentation.voucher.component.showErrorDialog
import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.ui.dialog.ConfirmDialog

@Composable
fun MultiChannelVoucherMain(
    model: MultiChannelVoucherViewModel,
    voucher: Voucher,
    fetchingJwt: Boolean,
    onBackPressed: () -> Unit
) {
    with(model) {
        // Collecting as state makes the composable recompose on each emission, so every value
        // below is derived afresh.
        val viewState by state.collectAsState()
        val showBarcode = (viewState as? MultiChannelVoucherViewModel.ViewState.ShowBarcode)
        // Until a ShowBarcode state arrives, selection comes from voucher.isSelected; after
        // that, the state's flag wins even if the voucher disagrees.
        val showVoucher = showBarcode?.isVoucherSelected ?: voucher.isSelected
        // Each read repeats the safe cast, so any state other than ShowBarcode gives false, false,
        // null and an empty lambda.
        val showSwapAlert = (viewState as? MultiChannelVoucherViewModel.ViewState.ShowBarcode)?.showSwapAlert ?: false
        val showErrorAlert = (viewState as? MultiChannelVoucherViewModel.ViewState.ShowBarcode)?.showErrorAlert ?: false
        val errorCode = (viewState as? MultiChannelVoucherViewModel.ViewState.ShowBarcode)?.errorCode
        val onRetryClicked = (viewState as? MultiChannelVoucherViewModel.ViewState.ShowBarcode)?.onRetryClicked ?: {}
        if (showVoucher) {
            // barcodeBitmap is null when the voucher is selected but no ShowBarcode state has
            // arrived yet.
            SelectedVoucherState(
                barcodeBitmap = showBarcode?.bitmap,
                voucherNumber = voucher.voucherNumber,
                voucherId = colorResource(R.color.body01_low_primary_light),
                onShopNowButtonClick = { model.openVoucherWebsite(voucher, false) },
                onDeselectRewardButtonClick = { model.unloadVoucher(voucher) }
            )
        } else {
            // fetchingJwt comes from the caller rather than from viewState, and it drives the
            // alert shown in the unselected view.
            UnselectedVoucherStateComponent(
                backgroundColor = colorResource(R.color.body01_low_primary_light),
                showAlert = fetchingJwt,
                loadVoucher = { model.loadVoucher(voucher) },
                showOrHideSwapAlert = model::setSwapAlert,
                onShopNowButtonClick = { model.openVoucherWebsite(voucher, false) }
            )
        }
        if (showSwapAlert) {
            // Confirm hides the alert before swapping, while cancel and dismiss only hide it and
            // leave the voucher untouched.
            ConfirmDialog(
                title = stringResource(R.string.voucher_swap_help_text_title),
                message = stringResource(R.string.voucher_swap_help_text_description),
                confirmLabel = stringResource(R.string.voucher_swap_confirm_button),
                onConfirm = {
                    model.setSwapAlert(false)
                    model.swapVoucher(voucher)
                },
                cancelLabel = stringResource(R.string.voucher_swap_button),
                onCancel = { model.setSwapAlert(false) },
                onDismiss = { model.setSwapAlert(false) }
            )
        }
        // Both conditions must hold, so an error flag with a null error code shows no dialog.
        if (showErrorAlert && errorCode != null) {
            showErrorDialog(
                errorCode = errorCode,
                showSwapAlert = model::setSwapAlert,
                showOrHideErrorAlert = model::showOrHideErrorAlert, onRetryClicked = onRetryClicked,
                onBackPressed = onBackPressed
            )
        }
    }
}
