/*
 * Chooses the voucher screen's content from the view model's activation state and recomposes on
 * each new state. While activating, it renders the prompt from the state's fields and the view
 * model's callbacks. Once activated, it reports the voucher to the caller and shows the remaining
 * time.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.show

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import com.renlelio.android.account_mvvm.presentation.voucher.component.ActivatedVoucherState
import com.renlelio.android.account_mvvm.presentation.voucher.component.ActivatedVoucherStateComponent
import com.renlelio.android.account_mvvm.presentation.voucher.show.ShowVoucherViewModel.VoucherState.ActivatingVoucher
import com.renlelio.android.account_mvvm.presentation.voucher.show.ShowVoucherViewModel.VoucherState.VoucherActivated
import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.core.db.entities.VoucherType

@Composable
fun showVoucherMain(viewModel: ShowVoucherViewModel, onVoucherActivated: (Voucher) -> Unit) {
    // The no-argument collectAsState needs a StateFlow, and that flow's current value is the first
    // state shown.
    val state = viewModel.activationStateFlow.collectAsState()
    when (val presentationState = state.value) {
        is ActivatingVoucher -> {
            ActivatedVoucherState(
                message = presentationState.description,
                count = presentationState.countdown,
                showCancel = presentationState.showErrorAlert,
                isError = presentationState.isApiException,
                voucherType = VoucherType.SHOW,
                onActivateClick = viewModel::trackVoucherOverlay,
                activateVoucher = viewModel::activateVoucher,
                clearError = viewModel::clearError
            )
        }

        is VoucherActivated -> {
            // This runs as an effect keyed on the voucher, so recompositions while activated,
            // including each countdown tick, do not repeat it.
            LaunchedEffect(presentationState.voucher) {
                // Leaving the activated branch and later returning to it relaunches the effect, so
                // the callback can fire again.
                onVoucherActivated(presentationState.voucher)
            }
            // The time shown changes only when a new VoucherActivated with a different
            // remainingTime is emitted.
            ActivatedVoucherStateComponent(presentationState.remainingTime, viewModel::startCountdown)
        }
    }
}
