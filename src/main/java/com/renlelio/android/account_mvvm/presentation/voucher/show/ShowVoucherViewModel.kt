/*
 * Holds state for the voucher screen. At construction it reads the voucher and the Christmas flag
 * from the SavedStateHandle and works out the seconds left until expiry. It exposes activation
 * progress as a StateFlow. activateVoucher runs the redeem use case on the IO dispatcher and
 * publishes VoucherActivated on success, while clearError and the error path only change an
 * existing ActivatingVoucher. Construction throws if the handle lacks the voucher argument.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.show

import analytics.tracker.VoucherAnalytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.renlelio.android.account_mvvm.domain.use_case.voucher.RedeemVoucherUseCase
import com.renlelio.android.core.db.entities.Voucher
import app.support2.DateUtils
import java.util.Calendar
import androidx.lifecycle.viewModelScope
import app.voucher.result.VoucherResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.rewards.tracking.VoucherTracker
import app.vouchers2.VoucherDates

class ShowVoucherViewModel(
    voucherAnalyticTracker: VoucherTracker,
    val redeemVoucherUseCase: RedeemVoucherUseCase,
    dateTimeUtils: DateUtils,
    state: SavedStateHandle
): ViewModel() {

    /**
     * Exposes the constructor's tracker under the VoucherAnalytics type; calls in this class go
     * through the private tracker instead.
     */
    val voucherAnalyticTracker: VoucherAnalytics = voucherAnalyticTracker

    private val tracker = voucherAnalyticTracker

    var voucher: Voucher

    val showChristmasAnimation: Boolean

    /**
     * This block must stay above the remainingTime init, since Kotlin runs initializers top to
     * bottom and that block reads voucher.
     */
    init {
        val args = ShowVoucherFragmentArgs.fromSavedStateHandle(state)
        voucher = args.voucher
        showChristmasAnimation = args.showChristmasAnimation
    }

    val activationState: MutableStateFlow<VoucherState?> = MutableStateFlow(null)
    val activationStateFlow: StateFlow<VoucherState?> = activationState.asStateFlow()

    var remainingTime: Long

    init {
        val now = Calendar.getInstance().time
        val expiryDate = VoucherDates.calculateExpiryDate(voucher)
        // Computed once here, and VoucherActivated reuses this value rather than recomputing it
        // after redemption.
        remainingTime = DateUtils.secondsBetween(now, expiryDate, false)
    }

    fun trackOpenedVoucher() = tracker.trackOpenedVoucher(voucher)

    /** The activation button opens the confirmation overlay. */
    fun trackVoucherOverlay() = tracker.trackConfirmRedemption(voucher)

    /** Redeems the voucher off the main thread: the activated state on success, the error alert otherwise. */
    fun activateVoucher() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { redeemVoucherUseCase.redeem(voucher, showChristmasAnimation) }
            when (result) {
                is VoucherResult.Success -> result.voucher?.let {
                    tracker.trackVoucherRedemption(it)
                    // The redeemed voucher replaces the stored one, so later tracking calls report
                    // the updated voucher.
                    voucher = it
                    activationState.value = VoucherState.VoucherActivated(remainingTime, it)
                }
                is VoucherResult.Error -> (activationState.value as? VoucherState.ActivatingVoucher)?.let {
                    activationState.value = it.copy(showErrorAlert = true, isApiException = result.isApiException)
                }
            }
        }
    }

    fun clearError() {
        (activationState.value as? VoucherState.ActivatingVoucher)?.let {
            // Only hides the alert; isApiException from the last error is kept.
            activationState.value = it.copy(showErrorAlert = false)
        }
    }

    fun startCountdown() {
        viewModelScope.launch { countdownLoop() }
    }

    abstract class VoucherState {
        data class VoucherActivated(
            val remainingTime: Long,
            val voucher: Voucher
        ) : VoucherState()

        data class ActivatingVoucher(
            val description: String,
            val countdown: Int,
            val showErrorAlert: Boolean,
            val isApiException: Boolean
        ) : VoucherState()
    }

}
