package com.renlelio.android.golden_ticket.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.support2.DateUtils
import app.golden.findMinoMexState
import app.preferences.AccountPreferences
import app.network.result.ApiResult
import app.rewards.tracking.VoucherTracker

import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.core.models.MinoMexModel.MinoMexState
import com.renlelio.android.golden_ticket.domain.use_case.DrawMinoMexUseCase
import com.renlelio.android.golden_ticket.domain.use_case.GetMinoMexDetailsUseCase
import com.renlelio.android.golden_ticket.domain.use_case.analytics.TrackRevealByScratchingUseCase
import com.renlelio.android.golden_ticket.domain.use_case.analytics.TrackRevealTicketUseCase
import com.renlelio.android.golden_ticket.domain.use_case.analytics.TrackStartShoppingUseCase

import java.util.Calendar

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MinoMexViewModel(
    private val getMinoMexDetailsUseCase: GetMinoMexDetailsUseCase,
    private val drawMinoMexUseCase: DrawMinoMexUseCase,
    private val trackRevealByScratchingUseCase: TrackRevealByScratchingUseCase,
    private val trackRevealTicketUseCase: TrackRevealTicketUseCase,
    private val trackStartShoppingUseCase: TrackStartShoppingUseCase,
    private val accountPreferencesManager: AccountPreferences,
    private val voucherAnalyticTracker: VoucherTracker,
    private val dateTimeUtils: DateUtils
) : ViewModel() {

    // region Reward details
    private val _rewardState = MutableStateFlow<ApiResult<Voucher>>(ApiResult.EmptyResult())
    /**
     * Stays EmptyResult until getMinoMexDetails completes.
     */
    val rewardState: StateFlow<ApiResult<Voucher>> = _rewardState.asStateFlow()

    private val _scratchedVoucher = mutableStateOf<Voucher?>(null)
    val scratchedVoucher: MutableState<Voucher?> = _scratchedVoucher

    /**
     * One-shot flag: the UI must call resetRewardDetailsOpenNextPage after handling it. A
     * StateFlow does not re-emit an equal value, so a second click while still true goes
     * unnoticed.
     */
    private val _rewardDetailsPageOpen = MutableStateFlow(false)
    val rewardDetailsPageOpen: StateFlow<Boolean> = _rewardDetailsPageOpen.asStateFlow()

    private val _seeYouRewardPending = mutableStateOf(true)
    val seeYouRewardPending: MutableState<Boolean> = _seeYouRewardPending

    /**
     * One-shot flag, cleared by resetSeeYouRewardClicked for the same reason.
     */
    private val _seeYouRewardClicked = MutableStateFlow(false)
    val seeYouRewardClicked: StateFlow<Boolean> = _seeYouRewardClicked.asStateFlow()
    // endregion

    // region Golden Ticket
    private val _minoMexDetails =
        mutableStateOf<MinoMexState?>(null)
    val minoMexDetails: MutableState<MinoMexState?> = _minoMexDetails

    // endregion

    // region Countdown
    private val _countdownSeconds = MutableStateFlow(0L)
    val countdownSecondsState: StateFlow<Long> = _countdownSeconds
    // endregion

    // region Loading states
    private val _isScratching = mutableStateOf(false)
    val isScratching: MutableState<Boolean> = _isScratching
    // endregion

    // region Scratching Golden Ticket
    /**
     * Draws the golden ticket and opens the matching page for the result.
     * @param openErrorView function to open the error view for the user
     * @param openScratchPage function that open scratch page after when voucher detail are received
     */
    fun scratchMinoMex(
        openErrorView: () -> Unit,
        openScratchPage: (voucher: Voucher) -> Unit
    ) {
        // Set loading to true
        _isScratching.value = true

        viewModelScope.launch {

            // Any result other than success or error calls neither callback, but loading is still
            // cleared below.
            when (val result = drawMinoMexUseCase.drawMinoMex()) {
                is ApiResult.SuccessResult -> {
                    openScratchPage(result.data!!)
                }
                is ApiResult.ErrorResult -> {
                    openErrorView()
                }
                else -> Unit
            }
            // Set loading to false after getting the result
            _isScratching.value = false
        }
    }
    // endregion

    // region Base Functions for countdown
    /**
     * Sets the countdown to the seconds left until the stored date, if any,
     * then decrements it once per second until it reaches zero.
     */
    suspend fun startCountdown() {
        // Without a stored date the countdown keeps its current value, which starts at 0, so the
        // loop below does not run.
        accountPreferencesManager.membersWeekSettings.endDate?.let {
            val currentDate = Calendar.getInstance().time
            // For example, a date 90 seconds ahead gives 90, then about 90 one-second ticks down
            // to 0. A zero or negative result skips the loop.
            _countdownSeconds.value = DateUtils.secondsBetween(currentDate, it, true)
        }

        // scratch countdown timer
        while (countdownSecondsState.value > 0L) {
            // delay waits at least a second, so ticks can run late and the countdown can end
            // slightly after the stored date. This suspends the caller until zero, or until its
            // coroutine is cancelled.
            delay(1000L)
            _countdownSeconds.value -= 1
        }
    }
    // endregion

    // region Base Functions for Reward Details
    fun getMinoMexDetails() {
        viewModelScope.launch {
            val result = getMinoMexDetailsUseCase.getMinoMexDetails()
            _rewardState.value = result
            // Reads the value just set, so the voucher is null when the result carries no data.
            _scratchedVoucher.value = rewardState.value.data

            // dispatch golden ticket state
            _minoMexDetails.value = accountPreferencesManager.minoMex?.let {
                it.findMinoMexState(
                    campaignId = scratchedVoucher.value?.campaignID
                )
            }

            // Track the opened voucher only when the details call succeeded
            if (rewardState.value is ApiResult.SuccessResult) {
                scratchedVoucher.value?.let {
                    voucherAnalyticTracker.trackOpenedVoucher(it)
                }
            }
        }
    }

    fun onRewardDetailsPageBtnClicked() {
        viewModelScope.launch {
            _rewardDetailsPageOpen.value = true
        }
    }

    fun onSeeYouRewardClicked() {
        viewModelScope.launch {
            _seeYouRewardClicked.value = true
        }
    }

    fun resetRewardDetailsOpenNextPage() {
        viewModelScope.launch {
            _rewardDetailsPageOpen.value = false
        }
    }

    fun resetSeeYouRewardClicked() {
        viewModelScope.launch {
            _seeYouRewardClicked.value = false
        }
    }

    fun trackRevealByScratching(state: MinoMexState) {
        viewModelScope.launch {
            trackRevealByScratchingUseCase.trackRevealByScratching(state)
        }
    }

    fun trackRevealTicket(state: MinoMexState) {
        viewModelScope.launch {
            trackRevealTicketUseCase.trackRevealTicket(state)
        }
    }

    fun trackStartShopping() {
        viewModelScope.launch {
            trackStartShoppingUseCase.trackStartShopping()
        }
    }
    // endregion
}
