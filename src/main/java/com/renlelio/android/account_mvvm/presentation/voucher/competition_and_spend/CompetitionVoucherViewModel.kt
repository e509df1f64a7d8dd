/*
 * Holds the screen state for a competition or spend voucher, chosen once in init from the voucher
 * in the navigation arguments. uiState starts null and is then set to one of two
 * CompetitionVoucherState variants. events carries one-off CompetitionVoucherEvent values for the
 * screen.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.competition_and_spend

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.renlelio.android.account_mvvm.domain.use_case.voucher.RedeemVoucherUseCase
import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.core.db.entities.VoucherStatus
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import app.rewards.tracking.VoucherTracker

class CompetitionVoucherViewModel(
    state: SavedStateHandle,
    voucherAnalyticTracker: VoucherTracker,
    val redeemVoucherUseCase: RedeemVoucherUseCase
) : ViewModel() {
    /**
     * This is null only until init finishes, because init always assigns one of the two states.
     */
    internal val mutableUiState: MutableStateFlow<CompetitionVoucherState?> = MutableStateFlow(null)
    val uiState: StateFlow<CompetitionVoucherState?> = mutableUiState.asStateFlow()

    /**
     * There is no replay, so an event emitted while nothing collects is dropped; the one extra
     * slot lets tryEmit succeed while a collector is busy.
     */
    internal val mutableEvents = MutableSharedFlow<CompetitionVoucherEvent>(extraBufferCapacity = 1)
    val events: SharedFlow<CompetitionVoucherEvent> = mutableEvents.asSharedFlow()

    init {

        val voucherEntity =
            CompetitionOrSpendVoucherFragmentArgs.fromSavedStateHandle(state).voucher

        with(voucherEntity) {
            voucherAnalyticTracker.trackOpenedVoucher(this)
            // Only ACTIVE vouchers get the activation state, with both error flags starting false;
            // every other status shows the entered or activated view.
            if (status == VoucherStatus.ACTIVE) {
                mutableUiState.value = CompetitionVoucherState.ShowVoucherActiveStatus(this, false, false)
            } else {
                // The pattern d MMMM gives the unpadded day followed by the full English month
                // name; a null endDate becomes an empty string.
                val formattedDate = endDate?.let {
                    SimpleDateFormat("d MMMM", Locale.ENGLISH).format(it)
                }.orEmpty()
                mutableUiState.value = CompetitionVoucherState.ShowVoucherEnteredOrActivatedStatus(this, formattedDate)
            }
        }
    }

    sealed class CompetitionVoucherState {
        data class ShowVoucherActiveStatus(
            val voucher: Voucher,
            val showErrorAlert: Boolean,
            val isApiException: Boolean
        ) : CompetitionVoucherState()

        data class ShowVoucherEnteredOrActivatedStatus(
            val voucher: Voucher,
            val endDate: String,
        ) : CompetitionVoucherState()
    }

    sealed class CompetitionVoucherEvent {
        data class EnterOrActivateVoucher(val voucher: Voucher) : CompetitionVoucherEvent()
    }
}
