/*
 * Backs a voucher screen. It reads the voucher from navigation arguments, exposes one Content view
 * state, and sends one-off navigation events that open the voucher's website either as an in-app
 * deep link or as a web page. Clicks act only on GO and COPY_AND_GO vouchers. A GO voucher
 * navigates at once. A COPY_AND_GO voucher copies its offer code and raises an alert, and
 * closeVoucherDetails later navigates the way chosen at click time. loadVoucher, swapVoucher and
 * unloadVoucher call use cases and then either update the selected flag or show an error with a
 * retry action. On success each one posts the latest voucher to the reward details screen over
 * EventBus.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.go_copy_and_go

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.deeplink.DeepLinkResolver
import app.network.result.ApiResult
import app.rewards.tracking.VoucherTracker
import app.support.VoucherUtils
import com.renlelio.android.account_mvvm.domain.use_case.voucher.CopyVoucherCodeUseCase
import com.renlelio.android.account_mvvm.domain.use_case.voucher.LoadVoucherUseCase
import com.renlelio.android.account_mvvm.domain.use_case.voucher.SwapVoucherUseCase
import com.renlelio.android.account_mvvm.domain.use_case.voucher.UnloadVoucherUseCase
import com.renlelio.android.account_mvvm.presentation.rewardDetails.RewardDetailsFragment
import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.core.db.entities.VoucherType
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class GoOrCopyAndGoVoucherViewModel(
    state: SavedStateHandle,
    voucherAnalyticTracker: VoucherTracker,
    val deeplinkBuilder: DeepLinkResolver,
    private val copyVoucherCodeUseCase: CopyVoucherCodeUseCase,
    private val loadVoucherUseCase: LoadVoucherUseCase,
    private val unloadVoucherUseCase: UnloadVoucherUseCase,
    private val swapVoucherUseCase: SwapVoucherUseCase,
) : ViewModel() {

    val voucherTracker = voucherAnalyticTracker

    /**
     * Voucher from the navigation arguments, fixed for the ViewModel's lifetime. Navigation,
     * copying and tracking all use this one, not loadedVoucher.
     */
    val voucher: Voucher

    /**
     * Latest known server copy, posted to the reward details screen. It starts as the argument
     * voucher and is replaced by the load or swap response, which may be null.
     */
    private var loadedVoucher: Voucher?

    private val _state: MutableStateFlow<ViewState>

    /**
     * Kotlin runs initializers in declaration order, so this block must stay above uiState, which
     * reads _state.
     */
    init {
        val args = GoOrCopyAndGoVoucherFragmentArgs.fromSavedStateHandle(state)
        voucher = args.voucher
        loadedVoucher = voucher
        // The selected flag starts from the argument voucher, and every alert starts hidden.
        _state = MutableStateFlow<ViewState>(ViewState.Content(voucher, voucher.isSelected, args.cardHasAttachedVoucher))
    }

    val uiState: StateFlow<ViewState> = _state.asStateFlow()

    /**
     * With no collector the event is lost. With a slow collector, one event waits in the buffer,
     * and tryEmit drops any further event while that slot is full.
     */
    private val events = MutableSharedFlow<NavigationEvent>(extraBufferCapacity = 1)
    val eventFlow = events.asSharedFlow()

    sealed class ViewState {
        // Error alerts keep their retry action in the state itself. Data class equality compares
        // that lambda by reference.
        data class Content(
            val voucher: Voucher,
            val isVoucherSelected: Boolean,
            val cardHasAttachedVoucher: Boolean,
            val isInternalUrl: Boolean = false,
            val showVoucherAlert: Boolean = false,
            val showSwapAlert: Boolean = false,
            val showErrorAlert: Boolean = false,
            val errorCode: String? = null,
            val onRetryClicked: () -> Unit = {},
        ): ViewState()
    }

    sealed class NavigationEvent {
        data class OpenNextPageByDeepLink(val deeplink: Uri, val voucher: Voucher): NavigationEvent()
        data class OpenInWeb(val url: String): NavigationEvent()
    }

    /**
     * Emits nothing when the voucher has no website.
     */
    fun openDeeplink() {
        voucher.website?.let {
            events.tryEmit(NavigationEvent.OpenNextPageByDeepLink(Uri.parse(it), voucher))
        }
    }

    fun openInternalVoucherLink() = openDeeplink()

    fun openExternalVoucherLink() = openInWebPage()

    /** The copied-code alert closes onto the voucher's link, in the app or on the web. */
    fun closeVoucherDetails() {
        // If the state is not Content, this falls back to false and opens the web page.
        val isInternalUrl = (_state.value as? ViewState.Content)?.isInternalUrl ?: false
        updateAlerts(isInternalUrl = isInternalUrl, showVoucherAlert = false)
        if (isInternalUrl) openDeeplink() else openInWebPage()
    }

    fun postRewardDetails() {
        EventBus.getDefault().post(RewardDetailsFragment.SelectedVoucherResponse(loadedVoucher))
    }

    /**
     * The caller passes the attachment flag, which may differ from the one stored in the state.
     */
    fun onVoucherClicked(cardHasAttachedVoucher: Boolean) {
        when (voucher.type) {
            VoucherType.GO -> {
                // The website and attachment flag decide whether the link opens inside the app or
                // in the browser.
                if (VoucherUtils.isInternalLink(voucher.website, cardHasAttachedVoucher, deeplinkBuilder)) {
                    openDeeplink()
                } else {
                    openInWebPage()
                }
                voucherTracker.trackVoucherRedemption(voucher)
            }
            VoucherType.COPY_AND_GO -> {
                val isInternalLink =
                    VoucherUtils.isInternalLink(voucher.website, cardHasAttachedVoucher, deeplinkBuilder)
                // The copy runs in its own coroutine, so the alert below appears without waiting
                // for it. A voucher with no offer code copies nothing but still shows the alert.
                voucher.offerCode?.let {
                    viewModelScope.launch {
                        copyVoucherCodeUseCase(it)
                    }
                }
                // The link kind is stored here so that closeVoucherDetails can route the same way
                // once the alert is dismissed.
                updateAlerts(isInternalUrl = isInternalLink, showVoucherAlert = true)
                voucherTracker.trackConfirmRedemption(voucher)
            }
            else -> {}
        }
    }

    fun openInWebPage() {
        voucher.website?.let {
            events.tryEmit(NavigationEvent.OpenInWeb(it))
        }
    }

    /**
     * This and the other state updaters do nothing unless the current state is Content.
     */
    private fun updateAlerts(isInternalUrl: Boolean, showVoucherAlert: Boolean) {
        (_state.value as? ViewState.Content)?.let {
            _state.value = it.copy(isInternalUrl = isInternalUrl, showVoucherAlert = showVoucherAlert)
        }
    }

    private fun showError(errorCode: String?, showErrorAlert: Boolean, onRetryClicked: () -> Unit) {
        (_state.value as? ViewState.Content)?.let {
            _state.value = it.copy(
                errorCode = errorCode,
                showErrorAlert = showErrorAlert,
                onRetryClicked = onRetryClicked)
        }
    }
    fun updateSwapAlert(showSwapAlert: Boolean) {
        (_state.value as? ViewState.Content)?.let {
            _state.value = it.copy(showSwapAlert = showSwapAlert)
        }
    }

    /**
     * With no voucherId the call returns silently, with no error shown. A result that is neither
     * success nor error changes nothing.
     */
    fun swapVoucher() {
        viewModelScope.launch {
            val voucherId = voucher.voucherId ?: return@launch
            val swapVoucherResult = swapVoucherUseCase(voucherId)
            if (swapVoucherResult is ApiResult.SuccessResult) {
                voucherTracker.trackRewardSwap(voucher)
                // A success whose data is null marks the voucher as not selected.
                updateVoucherSelected(swapVoucherResult.data?.isSelected ?: false
                )
                loadedVoucher = swapVoucherResult.data
                postRewardDetails()
            } else if (swapVoucherResult is ApiResult.ErrorResult) {
                val errorResult = swapVoucherResult
                val errorInfo = errorResult.error?.errorInfo
                // Tracking receives an empty string when the error has no code, while the alert
                // receives null.
                voucherTracker.trackAppError(errorInfo?.errorCode ?: "")
                showError(
                    errorCode = errorInfo?.errorCode,
                    showErrorAlert = true,
                    onRetryClicked = { swapVoucher() })
            }
        }
    }

    private fun updateVoucherSelected(isVoucherSelected: Boolean) {
        (_state.value as? ViewState.Content)?.let {
            // Clearing showErrorAlert here hides a previous failure once a retry succeeds.
            _state.value = it.copy(isVoucherSelected = isVoucherSelected, showErrorAlert = false)
        }
    }

    fun loadVoucher() {
        viewModelScope.launch {
            // As with swap, a missing voucherId ends the call silently.
            val voucherId = voucher.voucherId ?: return@launch
            val loadVoucherResult = loadVoucherUseCase(voucherId)
            if (loadVoucherResult is ApiResult.SuccessResult) {
                voucherTracker.trackRewardSelect(voucher)
                updateVoucherSelected(loadVoucherResult.data?.isSelected ?: false)
                loadedVoucher = loadVoucherResult.data
                postRewardDetails()
            } else if (loadVoucherResult is ApiResult.ErrorResult) {
                val errorResult = loadVoucherResult
                val errorInfo = errorResult.error?.errorInfo
                voucherTracker.trackAppError(errorInfo?.errorCode ?: "")
                showError(
                    errorCode = errorInfo?.errorCode,
                    showErrorAlert = true,
                    onRetryClicked = { loadVoucher() })
            }
        }
    }

    fun unloadVoucher() {
        viewModelScope.launch {
            // Unloading takes no voucher id, unlike load and swap.
            val unloadVoucherResult = unloadVoucherUseCase()
            if (unloadVoucherResult is ApiResult.SuccessResult) {
                voucherTracker.trackRewardDeselect(voucher)
                updateVoucherSelected(false)
                // Flips the flag on the stored object itself instead of replacing it. A null
                // loadedVoucher is left as null.
                loadedVoucher?.isSelected = false
                // Posts even when loadedVoucher is null, after an earlier response that had no
                // data.
                postRewardDetails()
            } else if (unloadVoucherResult is ApiResult.ErrorResult) {
                val errorResult = unloadVoucherResult
                val errorInfo = errorResult.error?.errorInfo
                voucherTracker.trackAppError(errorInfo?.errorCode ?: "")
                showError(
                    errorCode = errorInfo?.errorCode,
                    showErrorAlert = true,
                    onRetryClicked = { unloadVoucher() })
            }
        }
    }
}
