package com.renlelio.android.account_mvvm.presentation.advent_calendar

import androidx.lifecycle.ViewModel
import app.account2.AccountState
import app.preferences.AccountPreferences
import com.renlelio.android.account_mvvm.data.repository.analytic.ChristmasTracker
import com.renlelio.android.account_mvvm.presentation.component.calendar_doors.AdventDoorType
import com.renlelio.android.core.account.BannerLocationType
import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.core.db.entities.VoucherStatus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import rewards.VoucherManager
import java.util.Calendar
import java.util.Date

/**
 * The Christmas countdown: one door per countdown voucher of the rewards hub, in the hub's order.
 */
class AdventCalendarViewModel(
    private val voucherManager: VoucherManager,
    val trackDoorInfoPromptUseCase: ChristmasTracker,
    val trackChristmasCountdownUseCase: ChristmasTracker,
    val accountManager: AccountState,
    private val accountPreferences: AccountPreferences,
) : ViewModel() {

    sealed class UiEvent {
        data object ShowProgressEvent : UiEvent()
        data object HideProgressEvent : UiEvent()
        data object ErrorEvent : UiEvent()
    }

    sealed class TrackingAction {
        data class OpenRewardDetails(val pair: Pair<Voucher?, AdventDoorType>, val doorNumber: Int) : TrackingAction()
        data class TrackDoorInfoPrompt(val doorPromptType: ChristmasTracker.DoorPromptType) : TrackingAction()
        data class TrackChristmasCountdownPage(val bannerLocationType: BannerLocationType?) : TrackingAction()
    }

    private val _uiState = MutableSharedFlow<UiEvent>(extraBufferCapacity = 2)
    val uiStateFlow: SharedFlow<UiEvent> = _uiState.asSharedFlow()

    /** Screen actions and tracking requests; the buffer lets tryEmit hand one over while the screen is busy. */
    val eventFlow = MutableSharedFlow<TrackingAction>(extraBufferCapacity = 1)
    val events: SharedFlow<TrackingAction> = eventFlow.asSharedFlow()

    private val _countdownVouchers = MutableStateFlow<List<Pair<Voucher, AdventDoorType>>>(emptyList())
    val countdownVouchers: StateFlow<List<Pair<Voucher, AdventDoorType>>> = _countdownVouchers.asStateFlow()

    private val disposables = CompositeDisposable()

    /** Fetches the rewards hub and lays its countdown vouchers out as doors. */
    fun getCountdownVouchers() {
        _uiState.tryEmit(UiEvent.ShowProgressEvent)
        disposables.add(
            voucherManager.fetchVoucherHub()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    val openedDoorIds = accountPreferences.christmasOpenedDoorIds
                    val today = Date()
                    _countdownVouchers.value = response.countdownVouchers.orEmpty().map { it to doorType(it, openedDoorIds, today) }
                    _uiState.tryEmit(UiEvent.HideProgressEvent)
                }, {
                    _uiState.tryEmit(UiEvent.ErrorEvent)
                })
        )
    }

    /** A door that can be opened is remembered as opened; every click asks the screen to react to the door. */
    fun onDoorClicked(pair: Pair<Voucher, AdventDoorType>, doorNumber: Int) {
        if (pair.second == AdventDoorType.UNLOCK_DOOR || pair.second == AdventDoorType.DOOR_ACTIVE) {
            accountPreferences.addChristmasOpenedDoorId(pair.first.id)
            _countdownVouchers.value = _countdownVouchers.value.map {
                if (it.first.id == pair.first.id) it.first to AdventDoorType.DOOR_ACTIVATED else it
            }
        }
        eventFlow.tryEmit(TrackingAction.OpenRewardDetails(pair, doorNumber))
    }

    fun trackDoorInfoPrompt(doorPromptType: ChristmasTracker.DoorPromptType) {
        eventFlow.tryEmit(TrackingAction.TrackDoorInfoPrompt(doorPromptType))
    }

    override fun onCleared() {
        disposables.clear()
    }

    companion object {
        /**
         * A door whose day has not come is a placeholder; a used or lapsed voucher shows as
         * redeemed, expired or entered; an opened door as activated; today's unopened door is the
         * active one, and an earlier unopened door waits to be unlocked.
         */
        fun doorType(voucher: Voucher, openedDoorIds: Set<String>, today: Date): AdventDoorType {
            val startDate = voucher.startDate
            return when {
                startDate != null && startDate.after(today) -> AdventDoorType.PLACEHOLDER_DOOR
                voucher.status == VoucherStatus.REDEEMED -> AdventDoorType.DOOR_REDEEMED
                voucher.status == VoucherStatus.EXPIRED || voucher.endDate?.before(today) == true -> AdventDoorType.DOOR_EXPIRED
                voucher.status == VoucherStatus.ENTERED -> AdventDoorType.DOOR_ENTERED
                voucher.id in openedDoorIds -> AdventDoorType.DOOR_ACTIVATED
                startDate != null && isSameDay(startDate, today) -> AdventDoorType.DOOR_ACTIVE
                else -> AdventDoorType.UNLOCK_DOOR
            }
        }

        private fun isSameDay(first: Date, second: Date): Boolean {
            val a = Calendar.getInstance().apply { time = first }
            val b = Calendar.getInstance().apply { time = second }
            return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
        }
    }
}
