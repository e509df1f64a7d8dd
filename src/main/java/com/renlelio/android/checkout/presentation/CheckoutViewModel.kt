/*
 * Runs a web-based checkout screen: it reads its navigation arguments, fetches a handover URL and
 * exposes it as state, then reacts to web client events and Google Pay results. It gives the
 * screen two streams. The first is state, a StateFlow whose LoadWebView value carries either a
 * page URL or a script for the web view to run. The second is events, a SharedFlow of one-shot
 * navigation and dialog requests. Input comes from three places: the shared WebEventBus, the
 * Google Pay repository's payment results, and direct calls from the screen for back presses,
 * Google Pay checks, token requests and order callbacks. A saved-state flag, set whenever a page
 * finishes, stops the handover URL from being fetched again.
 */
package com.renlelio.android.checkout.presentation

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.CheckoutHandoverReporter
import com.renlelio.android.checkout.domain.usecase.BasketInteractorHolder
import com.renlelio.android.checkout.domain.usecase.BffSyncCheckoutHandoverUrlUseCase
import com.renlelio.android.checkout.domain.usecase.CheckCanMakeGooglePayPaymentsUseCase
import com.renlelio.android.checkout.domain.usecase.ExpressUrlAppender
import com.renlelio.android.checkout.domain.usecase.GetAccessTokenUseCase
import com.renlelio.android.checkout.domain.usecase.GetBasketIdForLoggedInUserUseCase
import com.renlelio.android.checkout.domain.usecase.GooglePayRepositoryHolder
import com.renlelio.android.checkout.domain.usecase.InterceptLinksConfig
import com.renlelio.android.checkout.domain.usecase.InterceptLinksConfig.CheckoutNavigation
import com.renlelio.android.checkout.domain.usecase.TimestampUrlAppender
import com.renlelio.android.core.analytics.AppAnalytics
import com.renlelio.android.core.appconfig.data.model.OneJlCheckoutScripts
import com.renlelio.android.networking.NetworkManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import logging.AppLogger
import payment.result.PaymentResult
import app.preferences.AppPreferences
import app.prompt.PromptPolicy
import com.renlelio.android.checkout.presentation.NewCheckOutFragmentArgs
import webview.client.WebClientEvent
import webview.client.WebEventBus

/**
 * savedStateHandle supplies the navigation arguments and also stores the webviewLoaded flag, so
 * that flag is restored along with the rest of the saved state.
 */
public class CheckoutViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val appPreferencesManager: AppPreferences,
    private val reviewCheckoutManager: PromptPolicy,
    private val shouldOverrideUrlLoadingUseCase: InterceptLinksConfig,
    private val bffSyncCheckoutHandoverUrlUseCase: BffSyncCheckoutHandoverUrlUseCase,
    private val addCheckoutTimestampUseCase: TimestampUrlAppender,
    private val addCheckoutExpressParamUseCase: ExpressUrlAppender,
    private val observeGooglePayRepositoryPaymentUseCase: GooglePayRepositoryHolder,
    private val checkCanMakeGooglePayPaymentsUseCase: CheckCanMakeGooglePayPaymentsUseCase,
    private val getBasketIdForLoggedInUserUseCase: GetBasketIdForLoggedInUserUseCase,
    private val getWebClientNotifications: WebEventBus,
    private val clearBasketUseCase: BasketInteractorHolder,
    private val getAccessTokenUseCase: GetAccessTokenUseCase,
    private val appAnalytics: AppAnalytics,
    private val checkoutAnalytic: CheckoutHandoverReporter,
    private val networkManager: NetworkManager
) : ViewModel() {

    /**
     * LoadWebView carries both the first checkout URL and script strings taken from the configured
     * checkout scripts, so the same state covers either. Error pairs the failure with a retry
     * action.
     */
    public sealed class ViewState {
        public data object ShowProgress : ViewState()
        public data object ShowNoInternetError : ViewState()
        public data object OrderConfirmationTitle : ViewState()
        public data class LoadWebView(public val url: String) : ViewState()
        public data class Error(public val throwable: Throwable?, public val runnable: Runnable?) : ViewState()
    }

    /**
     * One-shot requests the screen acts on, such as navigation, opening the payment sheet or
     * showing an alert. Unlike state, they are not replayed to a new collector.
     */
    public sealed class CheckoutEvent {
        public data object FinishCheckout : CheckoutEvent()
        public data object RedirectToRewards : CheckoutEvent()
        public data class RedirectToContinueShopping(val shouldShowRateDialog: Boolean) : CheckoutEvent()
        public data class OnPageStarted(val url: String?) : CheckoutEvent()
        public data class RequestGooglePayment(val paymentDataRequest: String) : CheckoutEvent()
        public data object WebViewGoBack : CheckoutEvent()
        public data object GoBack : CheckoutEvent()
        public data class OpenInBrowserAlert(val url: String) : CheckoutEvent()
    }

    /**
     * The flow keeps no replay and has one extra buffer slot. An event emitted while nothing is
     * collecting is lost, and tryEmit returns false when a slow collector leaves the slot full.
     * Every emit in this class ignores that result.
     */
    private val _events = MutableSharedFlow<CheckoutEvent>(extraBufferCapacity = 1)
    public val events: SharedFlow<CheckoutEvent> = _events.asSharedFlow()

    /**
     * State starts as ShowProgress until the handover URL arrives. StateFlow skips a value equal
     * to the current one, so the same LoadWebView script assigned twice in a row reaches the
     * screen only once.
     */
    private val _state = MutableStateFlow<ViewState>(ViewState.ShowProgress)
    public val state: StateFlow<ViewState> = _state.asStateFlow()

    @JvmField
    public var initialized: Boolean = false

    private val checkoutArgs: NewCheckOutFragmentArgs
    /**
     * Read once at construction; every script used below comes from this single value.
     */
    private val oneJlCheckoutScripts: OneJlCheckoutScripts = appPreferencesManager.oneJlCheckoutScripts
    /**
     * Holds the same value as checkoutArgs.expressCheckoutBasketId; loadCheckout passes this copy
     * to the express parameter appender.
     */
    private val expressCheckoutBasketId: String

    /**
     * Arguments are read the way generated navigation args are. sessionId, nscValue and sso must
     * be present and non-null. email, dynUserId, dynUserConfirm and expressCheckoutBasketId fall
     * back to an empty string when absent. A key that is present but holds null throws
     * IllegalArgumentException, so construction fails instead of going on with that input.
     */
    init {
        require(savedStateHandle.contains("sessionId")) {
            "Required argument \"sessionId\" is missing and does not have an android:defaultValue"
        }
        val sessionId = savedStateHandle.get<String>("sessionId")
            ?: throw IllegalArgumentException("Argument \"sessionId\" is marked as non-null but was passed a null value")
        require(savedStateHandle.contains("nscValue")) {
            "Required argument \"nscValue\" is missing and does not have an android:defaultValue"
        }
        val nscValue = savedStateHandle.get<String>("nscValue")
            ?: throw IllegalArgumentException("Argument \"nscValue\" is marked as non-null but was passed a null value")
        val email = if (savedStateHandle.contains("email")) {
            savedStateHandle.get<String>("email")
                ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value")
        } else {
            ""
        }
        val dynUserId = if (savedStateHandle.contains("dynUserId")) {
            savedStateHandle.get<String>("dynUserId")
                ?: throw IllegalArgumentException("Argument \"dynUserId\" is marked as non-null but was passed a null value")
        } else {
            ""
        }
        val dynUserConfirm = if (savedStateHandle.contains("dynUserConfirm")) {
            savedStateHandle.get<String>("dynUserConfirm")
                ?: throw IllegalArgumentException("Argument \"dynUserConfirm\" is marked as non-null but was passed a null value")
        } else {
            ""
        }
        require(savedStateHandle.contains("sso")) {
            "Required argument \"sso\" is missing and does not have an android:defaultValue"
        }
        val sso = savedStateHandle.get<Boolean>("sso")
            ?: throw IllegalArgumentException("Argument \"sso\" of type boolean does not support null values")
        val basketId = if (savedStateHandle.contains("expressCheckoutBasketId")) {
            savedStateHandle.get<String>("expressCheckoutBasketId")
                ?: throw IllegalArgumentException("Argument \"expressCheckoutBasketId\" is marked as non-null but was passed a null value")
        } else {
            ""
        }
        checkoutArgs = NewCheckOutFragmentArgs(
            sessionId = sessionId,
            nscValue = nscValue,
            email = email,
            dynUserId = dynUserId,
            dynUserConfirm = dynUserConfirm,
            sso = sso,
            expressCheckoutBasketId = basketId
        )
        expressCheckoutBasketId = basketId

        // The handover load starts before the web event collector is launched; both run in
        // viewModelScope and end when the view model is cleared.
        loadCheckout()

        viewModelScope.launch {
            // Collects the companion-level WebEventBus.sharedEvents, not anything on the injected
            // getWebClientNotifications instance.
            WebEventBus.sharedEvents.collect {
                when (it) {
                    is WebClientEvent.OverrideUrlLoading -> {
                        // Maps a navigated URL to a checkout outcome. The branches are checked in
                        // order and the first match wins: a URL containing both the configured
                        // timeout and rewards fragments gives FinishCheckout. Each configured
                        // value is tested for blankness first, because contains with an empty
                        // string is true for every URL.
                        val interceptResult = it.url.let { url ->
                            val links = shouldOverrideUrlLoadingUseCase.interceptLinks
                            when {
                                url == null -> CheckoutNavigation.None
                                // Continue shopping needs an exact path match plus a fixed host,
                                // not a substring test. A parse failure is printed and counts as
                                // no match, so the substring checks below still run.
                                try {
                                    val uri = Uri.parse(url)
                                    links.continueShopping.isNotBlank() &&
                                    uri.path == links.continueShopping &&
                                    uri.host == "www.retailer.example"
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    false
                                } -> CheckoutNavigation.ContinueShopping
                                links.timeout.isNotBlank() && url.contains(links.timeout) -> CheckoutNavigation.FinishCheckout
                                links.basket.isNotBlank() && url.contains(links.basket) -> CheckoutNavigation.FinishCheckout
                                links.redirectToRewards.isNotBlank() && url.contains(links.redirectToRewards) -> CheckoutNavigation.RedirectToRewards
                                links.contactUsToIntercept.isNotBlank() && url.contains(links.contactUsToIntercept) -> CheckoutNavigation.OpenInBrowserAlert(links.contactUsToOpen)
                                links.navigateMoreToIntercept.isNotBlank() && url.contains(links.navigateMoreToIntercept) -> CheckoutNavigation.OpenInBrowserAlert(links.navigateMoreToOpen)
                                // This fragment is matched even though it is not taken from the
                                // configured links.
                                url.contains("removeLastItem.jsp") -> CheckoutNavigation.FinishCheckout
                                // The contact-us and navigate-more cases open a configured
                                // replacement link. An open-in-browser match instead raises the
                                // alert with the intercepted URL itself.
                                links.openInBrowser.any { item -> item.isNotBlank() && url.contains(item) } -> CheckoutNavigation.OpenInBrowserAlert(url)
                                else -> CheckoutNavigation.None
                            }
                        }

                        // FinishCheckout, ContinueShopping and RedirectToRewards each also record
                        // a completed checkout; OpenInBrowserAlert and None record nothing.
                        when (interceptResult) {
                            is CheckoutNavigation.FinishCheckout -> {
                                _events.tryEmit(CheckoutEvent.FinishCheckout)
                                appAnalytics.trackCheckoutResult(AppAnalytics.CheckoutResult.Completed)
                            }
                            is CheckoutNavigation.ContinueShopping -> {
                                // Whether to show the rate dialog is decided when this event is
                                // built, and the answer travels with the event.
                                _events.tryEmit(CheckoutEvent.RedirectToContinueShopping(reviewCheckoutManager.shouldShowPrompt()))
                                appAnalytics.trackCheckoutResult(AppAnalytics.CheckoutResult.Completed)
                            }
                            is CheckoutNavigation.OpenInBrowserAlert -> {
                                _events.tryEmit(CheckoutEvent.OpenInBrowserAlert(interceptResult.url))
                            }
                            is CheckoutNavigation.RedirectToRewards -> {
                                _events.tryEmit(CheckoutEvent.RedirectToRewards)
                                appAnalytics.trackCheckoutResult(AppAnalytics.CheckoutResult.Completed)
                            }
                            is CheckoutNavigation.None -> {
                                // Ignore
                            }
                        }
                    }
                    is WebClientEvent.OnPageStarted -> {
                        _events.tryEmit(CheckoutEvent.OnPageStarted(it.url))
                    }
                    is WebClientEvent.ReceivedHttpError -> {
                        // The HTTP error is reported only when both the request and the response
                        // are present.
                        val errorResponse = it.errorResponse
                        val errorRequest = it.request
                        if (errorResponse != null && errorRequest != null) {
                            checkoutAnalytic.reportHttpError(errorRequest, errorResponse)
                        }
                    }
                    is WebClientEvent.ReceivedError -> {
                        // A load error changes state only when the device is offline; while
                        // online, the current state stays as it is.
                        if (!networkManager.isOnline()) _state.value = ViewState.ShowNoInternetError
                    }
                    is WebClientEvent.PageFinished -> {
                        // Each finished page does three things: it queues the configured on-load
                        // script, counts a checkout start and sets webviewLoaded. That flag stops
                        // loadCheckout from fetching the handover URL again, including after the
                        // saved state is restored.
                        _state.value = ViewState.LoadWebView(oneJlCheckoutScripts.onLoadCheckout)
                        appAnalytics.trackCheckoutStarted()
                        savedStateHandle["webviewLoaded"] = true
                    }
                }
            }
        }
    }

    /**
     * Back goes through the page's own history, unless there is none or only the first page lies
     * behind it: then the checkout is left.
     */
    public fun goBack(canGoBack: Boolean, onlyOnePageBehind: Boolean) {
        // For example, canGoBack true with more than one page behind gives WebViewGoBack.
        // canGoBack false, or only one page behind, gives GoBack.
        _events.tryEmit(if (!canGoBack || onlyOnePageBehind) CheckoutEvent.GoBack else CheckoutEvent.WebViewGoBack)
    }

    /** The page asks for Google Pay: the screen opens the payment sheet with the page's request. */
    public fun requestGooglePayment(paymentDataRequest: String) {
        _events.tryEmit(CheckoutEvent.RequestGooglePayment(paymentDataRequest))
    }

    /**
     * The order is placed: its basket is done with, so no abandoned-basket reminder follows and the
     * next basket is a new one.
     */
    public fun onOrderReceived() {
        clearBasketUseCase.basketInteractor.abandonedBasketNotificationManager.cancel()
        clearBasketUseCase.basketInteractor.accountManager.storeBasketId("")
    }

    /** The confirmation page's order analytics: the order number (also the purchase id), total and currency. */
    public fun onAnalyticsReceived(event: String?, label: String?, currencyCode: String?, value: String?) {
        checkoutAnalytic.trackHandover(label, value, currencyCode, label)
    }

    /**
     * Asks whether Google Pay can be used and passes the answer to the page by substituting it for
     * the placeholder in the configured script; a true result becomes the literal text true. On
     * failure the retry action reloads the checkout rather than repeating this check.
     */
    public fun checkCanMakeGooglePayPayments(isReadyToPayRequest: String) {
        viewModelScope.launch {
            runCatching {
                val result = checkCanMakeGooglePayPaymentsUseCase(isReadyToPayRequest)

                _state.value = ViewState.LoadWebView(
                    oneJlCheckoutScripts.setCanMakeGooglePayPayments.replace(
                        GOOGLE_PAY_AVAILABLE,
                        result.toString()
                    )
                )
            }.onFailure {
                _state.value = ViewState.Error(it) { loadCheckout() }
            }
        }
    }

    /**
     * Fetches a token and replaces every TOKEN placeholder in the configured script with it, then
     * exposes the script as LoadWebView. On failure the retry reloads the checkout.
     */
    public fun fetchAccessToken() {
        viewModelScope.launch {
            runCatching {
                val accessToken = getAccessTokenUseCase()
                _state.value = ViewState.LoadWebView(
                    oneJlCheckoutScripts.setAccessToken.replace(TOKEN, accessToken)
                )
            }.onFailure {
                _state.value = ViewState.Error(it) { loadCheckout() }
            }
        }
    }

    /**
     * Logs the call together with the basket id, then runs the logged-in basket use case and
     * discards its result. The retry calls this method again with the same id, so each retry logs
     * another analytics event.
     */
    public fun updateBasketIdHandler(basketId: String) {
        appAnalytics.trackEvent(
            "CheckoutPresenter",
            mapOf("Method" to "updateBasketIdHandler($basketId)")
        )

        viewModelScope.launch {
            runCatching {
                getBasketIdForLoggedInUserUseCase(basketId)
            }.onFailure {
                _state.value = ViewState.Error(it) { updateBasketIdHandler(basketId) }
            }
        }
    }

    /**
     * Fetching the handover URL and subscribing to Google Pay results happen in separate
     * coroutines; the flag check guards only the first, and the subscription is launched on every
     * call.
     */
    public fun loadCheckout() {
        // The handover URL is only synced until the web view has finished loading once
        if (savedStateHandle.get<Boolean>("webviewLoaded") != true) {
            viewModelScope.launch {
                runCatching {
                    // The URL is built in three steps. It is synced from the backend using
                    // argument and preference values, then given a timestamp through
                    // TimestampUrlAppender's own function rather than the injected instance, then
                    // given the express parameter for expressCheckoutBasketId.
                    val checkoutUrl = bffSyncCheckoutHandoverUrlUseCase(
                        userEmail = checkoutArgs.email,
                        sso = checkoutArgs.sso,
                        expressCheckoutBasketId = checkoutArgs.expressCheckoutBasketId,
                        monetateId = appPreferencesManager.monetateId,
                        sessionId = appPreferencesManager.recSession.id,
                    ).let { TimestampUrlAppender.appendTimestamp(it) }
                        .let { addCheckoutExpressParamUseCase.appendExpressParam(it, expressCheckoutBasketId) }
                    
                    AppLogger.log("Loading url: $checkoutUrl")
                    _state.value = ViewState.LoadWebView(checkoutUrl)
                }.onFailure {
                    // The failure message goes to analytics, as an empty string when the throwable
                    // has none; the retry is a runnable given this view model.
                    checkoutAnalytic.reportHandoverError(it.message.orEmpty())
                    _state.value = ViewState.Error(it, CheckoutHandoverSyncRunnable(this@CheckoutViewModel))
                }
            }
        }

        viewModelScope.launch {
            // The repository's Rx stream is turned into a flow, and each payment outcome becomes a
            // script for the page. Success fills GOOGLE_PAY_PAYMENT_DATA with the payment data as
            // JSON; failure and cancel use fixed scripts.
            observeGooglePayRepositoryPaymentUseCase.googlePayRepository.paymentResult.asFlow().collect {
                when (it) {
                    is PaymentResult.Success -> {
                        _state.value = ViewState.LoadWebView(
                            oneJlCheckoutScripts.googlePayPaymentSuccess.replace(
                                GOOGLE_PAY_PAYMENT_DATA, it.paymentData.toJson()
                            )
                        )
                    }
                    is PaymentResult.Failure -> {
                        _state.value = ViewState.LoadWebView(oneJlCheckoutScripts.googlePayPaymentFailure)
                    }
                    is PaymentResult.Cancel -> {
                        _state.value = ViewState.LoadWebView(oneJlCheckoutScripts.googlePayPaymentCancel)
                    }
                }
            }
        }
    }

    /**
     * Placeholders replaced in the configured scripts. String.replace swaps every occurrence, and
     * a script without the placeholder passes through unchanged.
     */
    public companion object {
        private const val TOKEN: String = "{TOKEN}"
        private const val GOOGLE_PAY_AVAILABLE: String = "{GOOGLE_PAY_AVAILABLE}"
        private const val GOOGLE_PAY_PAYMENT_DATA: String = "{GOOGLE_PAY_PAYMENT_DATA}"
    }
}
