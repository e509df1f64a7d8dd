/*
 * Drives a voucher screen whose UI state is a single ViewState.ShowBarcode held in a StateFlow.
 * createBarcodeAndShowVoucher first builds that state from a generated bitmap, and every alert,
 * error and selection update afterwards copies it; before the barcode exists, those updates have
 * no effect. Website navigation goes out as one-shot NavigationEvents on a SharedFlow. Load,
 * unload and swap run their use cases in viewModelScope, report to the tracker and refresh
 * currentVoucher, then post it on the default EventBus. A failed call stores its error code and a
 * retry lambda that calls the same method again with the same voucher.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.multichannel

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.deeplink.DeepLinkResolver
import app.network.result.ApiResult
import app.rewards.tracking.VoucherTracker
import app.support.VoucherUtils
import app.vouchers.navigation.MultiChannelVoucherFragmentArgs
import logging.AppLogger
import com.renlelio.android.account_mvvm.domain.use_case.voucher.CopyVoucherCodeUseCase
import com.renlelio.android.account_mvvm.domain.use_case.voucher.CreateMultichannelBarcodeUseCase
import com.renlelio.android.account_mvvm.domain.use_case.voucher.LoadVoucherUseCase
import com.renlelio.android.account_mvvm.domain.use_case.voucher.SwapVoucherUseCase
import com.renlelio.android.account_mvvm.domain.use_case.voucher.UnloadVoucherUseCase
import com.renlelio.android.account_mvvm.presentation.rewardDetails.RewardDetailsFragment
import com.renlelio.android.core.db.entities.Voucher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class MultiChannelVoucherViewModel(
    state: SavedStateHandle,
    val voucherAnalyticTracker: VoucherTracker,
    private val deeplinkBuilder: DeepLinkResolver,
    private val createMultichannelBarcodeUseCase: CreateMultichannelBarcodeUseCase,
    private val copyVoucherCodeUseCase: CopyVoucherCodeUseCase,
    private val loadVoucherUseCase: LoadVoucherUseCase,
    private val unloadVoucherUseCase: UnloadVoucherUseCase,
    private val swapVoucherUseCase: SwapVoucherUseCase,
) : ViewModel() {

    /**
     * Starts as the voucher from the navigation arguments. It is replaced by the returned voucher
     * after a successful load or swap, and openRewardDetails posts whatever it holds at that
     * moment.
     */
    private var currentVoucher: Voucher? = MultiChannelVoucherFragmentArgs.fromSavedStateHandle(state).voucher

    /**
     * Stays null until a barcode is generated; every setter below checks for ShowBarcode first, so
     * calls made earlier are dropped rather than queued.
     */
    private val mutableState = MutableStateFlow<ViewState?>(null)
    val state = mutableState.asStateFlow()

    /**
     * With no replay, events emitted while nothing collects are lost. The single buffer slot lets
     * tryEmit succeed from non-suspending code while a collector is busy; a second pending event
     * makes tryEmit return false and is dropped.
     */
    private val mutableEvents = MutableSharedFlow<NavigationEvent>(extraBufferCapacity = 1)
    val events = mutableEvents.asSharedFlow()

    fun createBarcodeAndShowVoucher(voucherNumber: String, width: Int, height: Int) {
        viewModelScope.launch {
            // A failure is only logged: the state keeps its previous value, which on a first call
            // is null, so no barcode is shown.
            runCatching {
                createMultichannelBarcodeUseCase(
                    voucherNumber, width, height
                )
            }.onSuccess { bitmap ->
                mutableState.value = ViewState.ShowBarcode(bitmap)
            }.onFailure { exception ->
                AppLogger.logError(exception, "Error generating bitmap")
            }
        }
    }

    fun copyVoucherCode(clickedVoucher: Voucher, isWebViewFeatureEnabled: Boolean) {
        // The alert flags and tracking run right away, while the copy itself runs later in a
        // coroutine. A voucher with no offerCode copies nothing but still shows the alert and is
        // still tracked as a redemption.
        val isInternalLink = VoucherUtils.isInternalLink(
            clickedVoucher.website, isWebViewFeatureEnabled, deeplinkBuilder
        )
        clickedVoucher.offerCode?.let { code ->
            viewModelScope.launch {
                copyVoucherCodeUseCase(code)
            }
        }
        setVoucherAlerts(isInternalLink, true)
        voucherAnalyticTracker.trackConfirmRedemption(clickedVoucher)
    }

    fun openWebsiteAfterUnload(clickedVoucher: Voucher, isWebViewFeatureEnabled: Boolean) {
        voucherAnalyticTracker.trackVoucherRedemption(clickedVoucher)
        // Resets isInternalUrl together with the alert. Unlike openVoucherWebsite, the event type
        // below depends only on the feature flag, not on the link check.
        setVoucherAlerts(false, false)
        if (isWebViewFeatureEnabled) {
            clickedVoucher.website?.let { websiteUrl ->
                mutableEvents.tryEmit(
                    NavigationEvent.OpenNextPageByDeepLink(
                        Uri.parse(websiteUrl)
                    )
                )
            }
        } else {
            clickedVoucher.website?.let { websiteUrl ->
                mutableEvents.tryEmit(NavigationEvent.OpenInWeb(websiteUrl))
            }
        }
    }

    fun openVoucherWebsite(clickedVoucher: Voucher, isWebViewFeatureEnabled: Boolean) {
        voucherAnalyticTracker.trackShopNowInteraction(clickedVoucher)
        // The same check as in copyVoucherCode decides between an in-app deep link and an external
        // browser. A voucher with no website emits no event but is still tracked.
        val isInternalLink = VoucherUtils.isInternalLink(
            clickedVoucher.website, isWebViewFeatureEnabled, deeplinkBuilder
        )
        if (isInternalLink) {
            clickedVoucher.website?.let { websiteUrl ->
                mutableEvents.tryEmit(
                    NavigationEvent.OpenNextPageByDeepLink(
                        Uri.parse(websiteUrl)
                    )
                )
            }
        } else {
            clickedVoucher.website?.let { websiteUrl ->
                mutableEvents.tryEmit(NavigationEvent.OpenInWeb(websiteUrl))
            }
        }
    }

    fun loadVoucher(clickedVoucher: Voucher) {
        viewModelScope.launch {
            // A voucher without an id makes the whole call a no-op, with no tracking and no error
            // shown.
            clickedVoucher.voucherId?.let { voucherId ->
                val result = loadVoucherUseCase(voucherId)
                // currentVoucher must be assigned before openRewardDetails so the posted response
                // carries the server's voucher. If the result data is null, selection becomes
                // false and null is posted.
                if (result is ApiResult.SuccessResult<Voucher?>) {
                    voucherAnalyticTracker.trackRewardSelect(clickedVoucher)
                    setVoucherSelected(result.data?.isSelected ?: false)
                    currentVoucher = result.data
                    openRewardDetails()
                } else if (result is ApiResult.ErrorResult) {
                    val errorCode = result.error?.errorInfo?.errorCode
                    voucherAnalyticTracker.trackAppError(errorCode ?: "")
                    // The retry lambda captures the same voucher, so pressing retry repeats this
                    // exact call. Result types other than success and error are ignored.
                    showError(errorCode, true) { loadVoucher(clickedVoucher) }
                }
            }
        }
    }

    fun unloadVoucher(clickedVoucher: Voucher) {
        viewModelScope.launch {
            // The unload call takes no id; clickedVoucher is used only for tracking and for the
            // retry.
            val result = unloadVoucherUseCase()
            if (result is ApiResult.SuccessResult) {
                voucherAnalyticTracker.trackRewardDeselect(clickedVoucher)
                setVoucherSelected(false)
                // The voucher shown on this screen is no longer selected
                currentVoucher?.isSelected = false
                openRewardDetails()
            } else if (result is ApiResult.ErrorResult) {
                val errorCode = result.error?.errorInfo?.errorCode
                voucherAnalyticTracker.trackAppError(errorCode ?: "")
                showError(errorCode, true) { unloadVoucher(clickedVoucher) }
            }
        }
    }

    fun swapVoucher(voucherToSwap: Voucher) {
        viewModelScope.launch {
            voucherToSwap.voucherId?.let { voucherId ->
                val result = swapVoucherUseCase(voucherId)
                // Follows the same order as loadVoucher: update the flag, replace currentVoucher,
                // then post it.
                if (result is ApiResult.SuccessResult<Voucher?>) {
                    voucherAnalyticTracker.trackRewardSwap(voucherToSwap)
                    setVoucherSelected(result.data?.isSelected ?: false)
                    currentVoucher = result.data
                    openRewardDetails()
                } else if (result is ApiResult.ErrorResult) {
                    val errorCode = result.error?.errorInfo?.errorCode
                    voucherAnalyticTracker.trackAppError(errorCode ?: "")
                    showError(errorCode, true) { swapVoucher(voucherToSwap) }
                }
            }
        }
    }

    /**
     * Posted on the default EventBus, so any listener receives it, even when currentVoucher
     * is null.
     */
    fun openRewardDetails() {
        EventBus.getDefault().post(
            RewardDetailsFragment.SelectedVoucherResponse(currentVoucher)
        )
    }

    fun setSwapAlert(showSwapAlert: Boolean) {
        val value = mutableState.value
        if (value is ViewState.ShowBarcode) {
            // copy keeps the bitmap and all other flags, changing only the swap alert.
            mutableState.value = value.copy(showSwapAlert = showSwapAlert)
        }
    }

    fun setVoucherAlerts(isInternalUrl: Boolean, showVoucherAlert: Boolean) {
        val value = mutableState.value
        if (value is ViewState.ShowBarcode) {
            mutableState.value = value.copy(
                isInternalUrl = isInternalUrl,
                showVoucherAlert = showVoucherAlert
            )
        }
    }

    fun showOrHideErrorAlert() {
        val value = mutableState.value
        if (value is ViewState.ShowBarcode) {
            // Toggles rather than sets, so two calls in a row restore the original visibility.
            mutableState.value = value.copy(showErrorAlert = !value.showErrorAlert)
        }
    }

    fun showError(errorCode: String?, showErrorAlert: Boolean, retryFunction: () -> Unit) {
        val value = mutableState.value
        if (value is ViewState.ShowBarcode) {
            // An error arriving before the barcode exists is not stored, so neither the alert nor
            // the retry appears later.
            mutableState.value = value.copy(
                showErrorAlert = showErrorAlert,
                errorCode = errorCode,
                onRetryClicked = retryFunction
            )
        }
    }

    private fun setVoucherSelected(isVoucherSelected: Boolean) {
        val value = mutableState.value
        if (value is ViewState.ShowBarcode) {
            mutableState.value = value.copy(isVoucherSelected = isVoucherSelected)
        }
    }

    sealed class ViewState {
        /**
         * isVoucherSelected stays null until a load, unload or swap reports a selection. Because
         * data class equality compares the onRetryClicked lambda by identity, each showError call
         * yields a state unequal to the last one, so the StateFlow emits it.
         */
        data class ShowBarcode(
            val bitmap: Bitmap,
            val isVoucherSelected: Boolean? = null,
            val isInternalUrl: Boolean = false,
            val showVoucherAlert: Boolean = false,
            val showSwapAlert: Boolean = false,
            val showErrorAlert: Boolean = false,
            val errorCode: String? = null,
            val onRetryClicked: () -> Unit = {}
        ) : ViewState()
    }

    /**
     * Delivered once through events. Deep links carry a parsed Uri, while external pages carry the
     * raw website string.
     */
    sealed class NavigationEvent {
        data class OpenNextPageByDeepLink(val deeplink: Uri) : NavigationEvent()
        data class OpenInWeb(val url: String) : NavigationEvent()
    }
}
