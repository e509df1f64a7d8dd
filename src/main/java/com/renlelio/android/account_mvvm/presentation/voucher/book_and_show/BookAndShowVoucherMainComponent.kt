/*
 * Drives the book-and-show voucher screen as a state machine. The view model's state flow picks
 * which UI to show, and the click handlers, the redemption call and a once-per-second countdown
 * write new states back to the view model's mutable state, so the screen moves to the next branch.
 * From the content buttons the user reaches either the appointment details or activation. A
 * successful redemption then leads to the activated state, where the countdown lowers the view
 * model's remaining time. Tracker calls on the view model run alongside each user step.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.book_and_show

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewModelScope
import com.renlelio.android.account_mvvm.presentation.voucher.book_and_show.BookAndShowViewModel.BookAndShowState
import com.renlelio.android.account_mvvm.presentation.voucher.component.ActivatedVoucherState
import com.renlelio.android.account_mvvm.presentation.voucher.component.ActivatedVoucherStateComponent
import com.renlelio.android.account_mvvm.presentation.voucher.component.VoucherActionButtons
import com.renlelio.android.account_mvvm.presentation.voucher.component.showVoucherDetails
import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.core.db.entities.VoucherType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.voucher.result.VoucherResult

@Composable
fun BookAndShowVoucherMainComponent(
    viewModel: BookAndShowViewModel,
    onVoucherActivated: (voucher: Voucher) -> Unit,
    onCallToStoreClick: (String?) -> Unit,
    onWebsiteClick: (String?) -> Unit,
    onAddressClick: (String?) -> Unit,
) {
    // Collecting as state recomposes this function whenever the flow emits, so each branch below
    // reflects the latest value.
    val voucherState by viewModel.state.collectAsState()
    // States not matched by a branch fall into the empty else and render nothing.
    when (val state = voucherState) {
        is BookAndShowState.BookAndShowContent -> VoucherActionButtons(
            onBookYourAppointmentClick = {
                viewModel.voucherAnalyticTracker.trackHowToBook(viewModel.voucher)
                viewModel.mutableState.value = BookAndShowState.BookAppointment(
                    viewModel.voucher.phoneNumber,
                    viewModel.voucher.website,
                    viewModel.voucher.address
                )
            },
            onActivateClick = {
                viewModel.voucherAnalyticTracker.trackUseVoucher(viewModel.voucher)
                viewModel.mutableState.value = BookAndShowState.ActivatingVoucher(
                    // Vouchers without a countdown fall back to a default of 12
                    if (viewModel.voucher.countdown == 0) {
                        12
                    } else {
                        // Only exactly zero falls back; any other countdown, including a negative
                        // one, is passed through unchanged.
                        viewModel.voucher.countdown
                    },
                    false,
                    false
                )
            },
        )
        is BookAndShowState.BookAppointment -> showVoucherDetails(
            state.phoneNumber,
            state.website,
            state.address,
            onCallToStoreClick,
            onWebsiteClick,
            onAddressClick
        )
        is BookAndShowState.ActivatingVoucher -> ActivatedVoucherState(
            count = state.countdown,
            showCancel = state.showErrorAlert,
            isError = state.isApiException,
            voucherType = VoucherType.BOOK_AND_SHOW,
            onActivateClick = { viewModel.voucherAnalyticTracker.trackConfirmRedemption(viewModel.voucher) },
            activateVoucher = { viewModel.viewModelScope.launch {
                // The redeem call runs on the IO dispatcher, and the state writes after it run
                // back in the view model's scope.
                val result = withContext(Dispatchers.IO) {
                    viewModel.redeemVoucherUseCase.redeem(
                        viewModel.voucher,
                        viewModel.showChristmasAnimation
                    )
                }
                when (result) {
                    is VoucherResult.Success -> {
                        // A success without a voucher does nothing, so the screen stays in the
                        // activating state with no tracking call.
                        result.voucher?.let {
                            viewModel.voucherAnalyticTracker.trackVoucherRedemption(it)
                            viewModel.mutableState.value =
                                BookAndShowState.VoucherActivated(viewModel.remainingTime, it)
                        }
                    }
                    is VoucherResult.Error -> {
                        // The error is applied only if the screen is still activating; if the
                        // state has moved on, the error is dropped. copy keeps the countdown
                        // value.
                        val currentState = viewModel.mutableState.value
                        if (currentState is BookAndShowState.ActivatingVoucher) {
                            viewModel.mutableState.value = currentState.copy(
                                showErrorAlert = true,
                                isApiException = result.isApiException
                            )
                        }
                    }
                }
            } },
            clearError = {
                val currentState = viewModel.mutableState.value
                if (currentState is BookAndShowState.ActivatingVoucher) {
                    // Only the alert flag is cleared; isApiException keeps its last value until
                    // the next error.
                    viewModel.mutableState.value = currentState.copy(
                        showErrorAlert = false
                    )
                }
            }
        )
        is BookAndShowState.VoucherActivated -> {
            // Keying on the voucher runs the callback once per voucher. Countdown ticks recompose
            // this branch with the same voucher and do not re-fire it.
            LaunchedEffect(state.voucher) {
                onVoucherActivated(state.voucher)
            }
            ActivatedVoucherStateComponent(
                timeMillis = state.remainingTime,
                startCountdown = {
                    viewModel.viewModelScope.launch {
                        // The first decrement comes after a one-second wait. For example, starting
                        // at 3 gives 2, 1 and 0 at one, two and three seconds, and the loop stops
                        // once 0 has been published.
                        if (viewModel.remainingTime <= 0) return@launch
                        delay(1000L)
                        do {
                            viewModel.remainingTime -= 1
                            val currentState = viewModel.mutableState.value
                            // If the state has left the activated state, the view model's
                            // remaining time still decreases, but no new state is written.
                            if (currentState is BookAndShowState.VoucherActivated) {
                                viewModel.mutableState.value = BookAndShowState.VoucherActivated(
                                    viewModel.remainingTime,
                                    currentState.voucher
                                )
                            }
                            if (viewModel.remainingTime <= 0) return@launch
                            delay(1000L)
                        } while (true)
                    }
                }
            )
        }
        else -> {}
    }
}
