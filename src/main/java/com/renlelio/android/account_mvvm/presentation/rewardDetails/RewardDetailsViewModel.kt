/*
 * Builds the reward details screen state from the navigation arguments and emits one-off
 * navigation events. The arguments are read once at construction. refresh must be called to leave
 * Loading: for a member it publishes Content with current connectivity and badge data, and for a
 * non-member it emits BackPressed. Screens observe state and eventFlow.
 */
package com.renlelio.android.account_mvvm.presentation.rewardDetails

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.basket.state.BasketStateChecker
import app.membercard.MemberCardStore
import app.preferences.AccountPreferences
import app.vouchers2.BadgeLabelAndColor
import app.vouchers2.VoucherBadging.createBadgeLabelAndColor
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.networking.NetworkManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import rewards.VoucherManager

class RewardDetailsViewModel(
    state: SavedStateHandle,
    private val membershipRepository: MemberCardStore,
    voucherInteractor: VoucherManager, // todo not used? remove
    private val accountPreferencesManager: AccountPreferences, // todo not used? remove
    val featureFlags: BasketStateChecker,
    private val networkManager: NetworkManager
) : ViewModel() {

    private val voucher: Voucher
    private val showChristmasAnimation: Boolean
    private val cardHasAttachedVoucher: Boolean
    /**
     * Stays Loading until a member's first refresh; a refresh for a non-member leaves the state
     * unchanged.
     */
    private val stateFlow = MutableStateFlow<UiState>(UiState.Loading)
    val state = stateFlow.asStateFlow()
    /**
     * With no collector, tryEmit drops the event; with a collector, one event can wait in the
     * buffer, and tryEmit returns false for any further event, so it is refused.
     */
    private val events = MutableSharedFlow<UiEvent>(extraBufferCapacity = 1)
    val eventFlow = events.asSharedFlow()
    private val disposables = CompositeDisposable()

    init {
        // Throws if the handle has no voucher, so the view model cannot be created without one.
        val args = RewardDetailsFragmentArgs.fromSavedStateHandle(state)
        voucher = args.voucher
        showChristmasAnimation = args.showChristmasAnimation
        cardHasAttachedVoucher = args.cardHasAttachedVoucher
    }

    override fun onCleared() {
        disposables.clear()
    }

    fun refresh() {
        if (membershipRepository.isMyJlMember()) {
            stateFlow.value =
                UiState.Content(
                    voucher = voucher,
                    showChristmasAnimation = showChristmasAnimation,
                    cardHasAttachedVoucher = cardHasAttachedVoucher,
                    hasInternet = networkManager.isOnline(),
                    showBadgeLabelAndColor = createBadgeLabelAndColor(
                        voucher,
                        featureFlags.isEnabled()
                    )
                )
        } else {
            events.tryEmit(UiEvent.BackPressed)
        }
    }
    /** The voucher is no longer new once its details have been seen. */
    fun newRewardVistied() {
        // Uses the voucher id from the arguments, so repeated calls remove the same id.
        accountPreferencesManager.removeNewRewardId(voucher.id)
    }

    fun openTermsAndConditions() {
        // Goes through the same event buffer as BackPressed, so it is dropped when nothing is
        // collecting.
        events.tryEmit(UiEvent.OpenTermsAndConditions)
    }

    /** An entered voucher shows its details again. */
    fun onRewardVoucherUpdated() = refresh()

    sealed class UiEvent {
        data object BackPressed : UiEvent()
        data object OpenTermsAndConditions : UiEvent()
    }

    sealed class UiState {
        data object Loading : UiState()
        data class Content(
            val voucher: Voucher,
            val showChristmasAnimation: Boolean,
            val cardHasAttachedVoucher: Boolean,
            val hasInternet: Boolean,
            val showBadgeLabelAndColor: BadgeLabelAndColor,
        ) : UiState()
    }
}
