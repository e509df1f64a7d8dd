/*
 * Reads the voucher and the animation flag from navigation arguments, then builds the screen's
 * starting state once, during construction. Opening the screen records an analytics event, works
 * out the seconds left until the voucher's computed expiry, and chooses between the activated view
 * and the default booking content. Later state changes go through mutableState, and one-off
 * commands go through events.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.book_and_show

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.renlelio.android.account_mvvm.domain.use_case.voucher.RedeemVoucherUseCase
import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.core.db.entities.VoucherStatus
import app.support2.DateUtils
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import app.rewards.tracking.VoucherTracker
import app.vouchers2.VoucherDates

class BookAndShowViewModel @Inject constructor (
    val voucherAnalyticTracker: VoucherTracker,
    val redeemVoucherUseCase: RedeemVoucherUseCase,
    dateTimeUtils: DateUtils,
    savedStateHandle: SavedStateHandle
): ViewModel() {

    val voucher: Voucher
    val showChristmasAnimation: Boolean

    /**
     * This block must stay above the second init block, which reads voucher, because Kotlin runs
     * init blocks and property initializers in declaration order.
     */
    init {
        val args = BookAndShowVoucherFragmentArgs.fromSavedStateHandle(savedStateHandle)
        voucher = args.voucher
        showChristmasAnimation = args.showChristmasAnimation
    }

    /**
     * This is null only until the second init block assigns the first real state, before
     * construction finishes.
     */
    val mutableState =MutableStateFlow<BookAndShowState?>(null)
    val state =mutableState.asStateFlow()

    /**
     * With one slot of extra buffer, tryEmit can hand over a single event while no collector is
     * ready; while that slot is still full, tryEmit returns false.
     */
    val mutableEvents = MutableSharedFlow<BookAndShowViewModel.BookAndShowEvent>(extraBufferCapacity = 1)
    val events : SharedFlow<BookAndShowViewModel.BookAndShowEvent> = mutableEvents.asSharedFlow()

    /**
     * This holds the seconds left until expiry. It is set once during init and passed into
     * VoucherActivated.
     */
    var remainingTime: Long =0


    init {
        val currentDate = Calendar.getInstance().time
        val expiryDate = VoucherDates.calculateExpiryDate(voucher)
        remainingTime = DateUtils.secondsBetween(
            currentDate = currentDate,
            endDate = expiryDate,
            false
        )
        voucherAnalyticTracker.trackOpenedVoucher(voucher)

        // For example, a voucher with status ENTERED opens straight into VoucherActivated with the
        // remaining seconds, and any other status shows BookAndShowContent.
        mutableState.value = if(voucher.status == VoucherStatus.ENTERED) {

            BookAndShowState.VoucherActivated(
                remainingTime = remainingTime,
                voucher = voucher
            )
        } else {
            BookAndShowState.BookAndShowContent
        }
    }

    sealed class BookAndShowEvent {
        data class SetOnBackPressedCallbackEnabled(val enabled: Boolean = false) : BookAndShowEvent()
    }


    /**
     * Only BookAndShowContent and VoucherActivated are set in this class.
     */
    sealed class BookAndShowState {
        data object BookAndShowContent : BookAndShowState()
        data class BookAppointment(val phoneNumber: String?, val website: String?, val address: String?) : BookAndShowState()
        data class ActivatingVoucher(val countdown: Int, val showErrorAlert: Boolean, val isApiException: Boolean) : BookAndShowState()
        data class VoucherActivated(val remainingTime: Long, val voucher: Voucher) : BookAndShowState()
    }


}
