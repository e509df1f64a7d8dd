package com.renlelio.android.account_mvvm.presentation.voucher.show

import analytics.tracker.VoucherAnalytics as AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.renlelio.android.account_mvvm.domain.use_case.voucher.RedeemVoucherUseCase
import com.renlelio.android.core.db.entities.Voucher
import app.support2.DateUtils
import java.util.Calendar
import kotlinx.coroutines.flow.MutableStateFlow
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

    val voucherAnalyticTracker: AnalyticsTracker = voucherAnalyticTracker

    var voucher: Voucher

    val showChristmasAnimation: Boolean

    /**
     * Initializers run in declaration order. This block must stay above the remainingTime block,
     * which reads voucher.
     */
    init {
        val args = ShowVoucherFragmentArgs.fromSavedStateHandle(state)
        voucher = args.voucher
        showChristmasAnimation = args.showChristmasAnimation
    }

    /**
     * This stays null until an activation state is emitted.
     */
    val activationState: MutableStateFlow<VoucherState?> = MutableStateFlow(null)
    /**
     * This is a read-only view of activationState for observers.
     */
    val activationStateFlow: StateFlow<VoucherState?> = activationState.asStateFlow()

    var remainingTime: Long

    init {
        val now = Calendar.getInstance().time
        val expiryDate = VoucherDates.calculateExpiryDate(voucher)
        // The value is computed once at construction, in seconds from now until the voucher's
        // expiry. Nothing here refreshes it.
        remainingTime = DateUtils.secondsBetween(now, expiryDate, false)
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
