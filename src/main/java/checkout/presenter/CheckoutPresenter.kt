/*
 * Drives a checkout shown in a web page. loadCheckoutUrl requests a handover URL from the basket
 * interactor and loads it. The web view reports its page lifecycle back through the
 * WebPageListener callbacks. Bridge requests for Google Pay readiness, payment and access tokens
 * are answered by filling templates from checkoutScripts and passing them to viewState.loadUrl.
 * shouldOverrideUrl matches navigations against configured intercept links. The flags stopped and
 * offlineHandled tie the callbacks together: onPageStart sets stopped and clears offlineHandled,
 * onError clears stopped, and onStop reloads only while stopped is clear. Subscriptions run on IO,
 * deliver on main, and are collected in disposables.
 */
package checkout.presenter

import com.google.common.collect.ImmutableMap
import android.app.Activity
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import app.basket.service.BasketInteractor
import app.basket.state.BasketStateChecker
import app.checkout.CheckoutHandoverReporter
import app.googlepay.GooglePayBridgeListener
import app.mvp.PresenterBase
import app.mvp.ViewStateProvider
import app.preferences.AppPreferences
import app.prompt.PromptPolicy
import app.util2.observableIoToMain
import app.util2.singleIoToMain
import app.webview2.WebPageListener
import auth.signin.SignInManager
import com.renlelio.android.checkout.domain.usecase.ExpressUrlAppender
import com.renlelio.android.checkout.domain.usecase.TimestampUrlAppender
import com.renlelio.android.core.analytics.AppAnalytics
import com.renlelio.android.core.appconfig.data.model.InterceptLinks
import com.renlelio.android.core.appconfig.data.model.OneJlCheckoutScripts
import com.renlelio.android.networking.NetworkManager
import com.renlelio.android.networking.URLManagerImpl
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.single.SingleCreate
import logging.AppLogger
import navigation.NavArgsHolder
import payment.result.PaymentLauncher
import wallet.ReadyToPayChecker

class CheckoutPresenter(
    viewStateProvider: ViewStateProvider,
    dataProvider: NavArgsHolder,
    private val basketInteractor: BasketInteractor,
    private val checkoutAnalytic: CheckoutHandoverReporter,
    private val networkManager: NetworkManager,
    private val appPreferencesManager: AppPreferences,
    val reviewCheckoutManager: PromptPolicy,
    private val tokenManager: SignInManager,
    private val urlManager: URLManagerImpl,
    private val activity: Activity,
    private val googlePayRepository: PaymentLauncher,
    private val featureFlags: BasketStateChecker,
    val appAnalytics: AppAnalytics,
    private val addCheckoutTimestampUseCase: TimestampUrlAppender,
    private val addCheckoutExpressParamUseCase: ExpressUrlAppender
) : PresenterBase<CheckoutView, CheckoutViewProxy>(viewStateProvider.getViewState(CheckoutViewProxy::class.java)),
    WebPageListener, GooglePayBridgeListener {

    /**
     * These three values are read once from the navigation args in init and never change.
     */
    private val basketId: String
    private val expressCheckout: Boolean
    private val orderReference: String

    // Set when a page starts loading and cleared on error; while set, onStop does not load the checkout again.
    private var stopped: Boolean = false

    /**
     * Read-only access to stopped, for callers outside the presenter.
     */
    val isStopped: Boolean
        get() = stopped

    /**
     * Makes the offline reload in onError happen at most once per page load, and makes
     * onPageFinish skip onDestroy2 after that reload.
     */
    private var offlineHandled: Boolean = false

    private var cancelled: Boolean = false

    /**
     * Kept so that onStop subscribes to payment results only when no live subscription exists.
     */
    private var paymentResultSubscription: Disposable? = null

    /**
     * Read from preferences at construction, so this instance never sees later changes.
     */
    private val interceptLinks: InterceptLinks

    /**
     * Empty until a handover succeeds. After that it holds the handover URL with the timestamp and
     * express parameters appended.
     */
    lateinit var checkoutUrl: String

    /**
     * Script templates with placeholders such as {TOKEN}, which the presenter fills in before
     * loading them.
     */
    val checkoutScripts: OneJlCheckoutScripts

    init {
        // The nav arg names do not line up with the fields: basketId comes from email,
        // expressCheckout from sso, and orderReference from expressCheckoutBasketId.
        val args = dataProvider.getNavArgs(CheckoutFragmentArgs::class)
        basketId = args.email
        expressCheckout = args.sso
        orderReference = args.expressCheckoutBasketId
        interceptLinks = appPreferencesManager.interceptLinks
        checkoutUrl = ""

        checkoutScripts = appPreferencesManager.oneJlCheckoutScripts
    }

    /**
     * Fetches the basket and discards the result. On failure the retry action calls this method
     * again with the same id.
     */
    override fun updateBasketId(basketId: String) {
        appAnalytics.trackEvent(
            TAG,
            ImmutableMap.of(ANDROID_METHOD_NAME, "updateBasketIdHandler($basketId)")
        )
        disposables.add(
            basketInteractor.fetchBasket(basketId).singleIoToMain().subscribe(
                IgnoreStringConsumer,
                Consumer { viewState.showRetry({ updateBasketId(basketId) }, it) }
            )
        )
    }

    override fun onPageStart() {
        // Set as soon as loading starts, so that an onStop during the load does not start a second
        // checkout load.
        stopped = true
        offlineHandled = false
        viewState.showLoading()
    }

    override fun onHttpError(request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        // Reports only when both the request and the error response are present. Otherwise nothing
        // happens.
        request?.let { errorResponse?.let { it1 -> checkoutAnalytic.reportHttpError(it, it1) } }
    }

    override fun onOrderReceived() {
        cancelled = true
        // The signed-in user is logged out before the checkout closes.
        basketInteractor.logOutSignedInUser()
        viewState.closeCheckout()
    }

    override fun onAnalyticsReceived(
        pageTitle: String?,
        orderDate: String?,
        revenueInclVat: String?,
        basketProductsString: String?
    ) {
        checkoutAnalytic.trackHandover(
            pageTitle,
            orderDate,
            revenueInclVat,
            basketProductsString
        )
    }

    override fun onError() {
        // Cleared so that the next onStop loads the checkout again.
        stopped = false
        // Example: two errors while offline on the same page. The first sets the flag and
        // schedules a reload for when the view is ready. The second does nothing until onPageStart
        // clears the flag.
        if (!networkManager.isOnline() && !offlineHandled) {
            offlineHandled = true
            viewState.hideLoading()
            viewState.runWhenReady { loadCheckoutUrl() }
        }
    }

    override fun canMakeGooglePayPayments2(isReadyToPayRequest: String) {
        appAnalytics.trackEvent(TAG, ImmutableMap.of(ANDROID_METHOD_NAME, "canMakeGooglePayPayments($isReadyToPayRequest)"))
        // Readiness is checked through ReadyToPayChecker. The result's string form, such as true,
        // replaces {GOOGLE_PAY_AVAILABLE}. A failure offers a retry that reloads the whole
        // checkout, not just the check.
        disposables.add(
            SingleCreate(ReadyToPayChecker(googlePayRepository, isReadyToPayRequest))
                .singleIoToMain().subscribe(
                    { result ->
                        run {
                            viewState.loadUrl(
                                checkoutScripts.setCanMakeGooglePayPayments.replace("{GOOGLE_PAY_AVAILABLE}", "$result", false)
                            )
                        }
                    },
                    { error -> viewState.showRetry({ loadCheckoutUrl() }, error) }
                )
        )
    }

    override fun requestAccessToken(refresh: Boolean) {
        // The refresh flag is only recorded in analytics and does not change how the token is
        // fetched.
        appAnalytics.trackEvent(TAG, ImmutableMap.of(ANDROID_METHOD_NAME, "retrieveToken($refresh)"))
        disposables.add(
            tokenManager.getToken().cast(String::class.java)
                .map<String>(object : Function<String, String> {
                    override fun apply(accessToken: String): String {
                        return checkoutScripts.setAccessToken.replace("{TOKEN}", accessToken, false)
                    }
                })
                .singleIoToMain()
                .subscribe(
                    Consumer { url ->
                        run {
                            viewState.loadUrl(url)
                        }
                    },
                    Consumer { throwable: Throwable ->
                        viewState.showRetry({ loadCheckoutUrl() }, throwable)
                    }
                )
        )
    }

    override fun sendGooglePayPaymentRequest2(paymentDataRequest: String) {
        appAnalytics.trackEvent(TAG, ImmutableMap.of(ANDROID_METHOD_NAME, "sendGooglePayPaymentRequest($paymentDataRequest)"))
        // The outcome does not return here. It arrives on paymentResult, which onStop subscribes
        // to with PaymentResultHandler.
        googlePayRepository.launch(activity, paymentDataRequest)
    }

    override fun onPageFinish() {
        // The view state is cleared and onDestroy2 runs unless this load came from the offline
        // reload. Then the onLoadCheckout script runs and a checkout start is tracked, once for
        // every finished page.
        viewState.clearDisposables()
        if (!offlineHandled) {
            viewState.onDestroy2()
        }
        viewState.loadUrl(checkoutScripts.onLoadCheckout)
        appAnalytics.trackCheckoutStarted()
    }

    /**
     * Returns true when the URL is handled here, and false to let the web view load it. Rules are
     * checked in order and the first match wins: the success page, timeout, basket, rewards,
     * removeLastItem.jsp, open-in-browser, contact us, then navigate more. Blank patterns are
     * skipped because contains with an empty string matches every URL.
     */
    override fun shouldOverrideUrl(url: String): Boolean {
        if (interceptLinks.checkoutSuccessful.isNotBlank()) {
            // A parse failure counts as not the success page, and the other rules are still tried.
            val isCheckoutSuccessful = try {
                val uri = Uri.parse(url)
                uri.path == interceptLinks.checkoutSuccessful && uri.host == "www.store.example"
            } catch (ignore: Exception) {
                ignore.printStackTrace()
                false
            }
            if (isCheckoutSuccessful) {
                viewState.setReviewComplete(reviewCheckoutManager.shouldShowPrompt())
                appAnalytics.trackCheckoutResult(AppAnalytics.CheckoutResult.Completed)
                return true
            }
        }
        if (interceptLinks.timeout.isNotBlank() && url.contains(interceptLinks.timeout)) {
            completeCheckout()
        } else if (interceptLinks.basket.isNotBlank() && url.contains(interceptLinks.basket)) {
            completeCheckout()
        } else if (interceptLinks.redirectToRewards.isNotBlank() && url.contains(interceptLinks.redirectToRewards)) {
            viewState.showOrderComplete()
            appAnalytics.trackCheckoutResult(AppAnalytics.CheckoutResult.Completed)
        } else if (url.contains(REMOVE_LAST_ITEM_FROM_URL)) {
            completeCheckout()
        } else if (interceptLinks.openInBrowser.any {
                it.isNotBlank() && url.contains(it)
            }) {
            // The intercepted URL itself is shown in the message.
            viewState.showMessage(url)
        } else if (interceptLinks.contactUsToIntercept.isNotBlank() && url.contains(interceptLinks.contactUsToIntercept)) {
            // A null target becomes an empty string.
            viewState.showMessage(interceptLinks.contactUsToOpen ?: "")
        } else if (interceptLinks.navigateMoreToIntercept.isNotBlank() && url.contains(interceptLinks.navigateMoreToIntercept)) {
            viewState.showMessage(interceptLinks.navigateMoreToOpen ?: "")
        } else {
            return false
        }
        return true
    }

    /**
     * Does nothing while a page is loading. Otherwise it loads the checkout and makes sure payment
     * results are being observed.
     */
    override fun onStop() {
        // A page is already loading; don't load the checkout again
        if (stopped) {
            return
        }

        loadCheckoutUrl()
        // True when there is no subscription yet or the previous one was disposed, so repeated
        // stops do not stack subscribers.
        if (paymentResultSubscription?.isDisposed != false) {
            paymentResultSubscription = googlePayRepository.paymentResult.observableIoToMain().subscribe(
                PaymentResultHandler(this),
                Functions.ERROR_CONSUMER,
                Functions.EMPTY_ACTION
            ).also { disposables.add(it) }
        }
    }

    /**
     * Shows loading, then collects the visitor id, reporting suite id and monetate id. The rec
     * session id is included only when the recommendations feature is on, and is an empty string
     * otherwise. All of these go to the express checkout handover. doFinally hides loading after
     * both success and error.
     */
    fun loadCheckoutUrl() {
        viewState.showLoading()
        val identityService = urlManager.getDecoratedVisitorsId()
        val reportingSuite = urlManager.reportingSuiteId()
        val monetateId = appPreferencesManager.monetateId
        val recArguments = if (featureFlags.isRecommendationsFeatureEnabled()) {
            appPreferencesManager.recSession.id
        } else {
            ""
        }
        disposables.add(
            basketInteractor.handoverExpressCheckout(
                orderReference,
                basketId,
                identityService,
                reportingSuite,
                monetateId,
                recArguments,
                expressCheckout
            ).singleIoToMain()
                .doFinally { viewState.hideLoading() }
                .subscribe(
                    Consumer {
                        // The timestamp is appended before the express parameter, and the express
                        // step receives the already-timestamped URL.
                        run {
                            // Append the checkout timestamp parameter
                            checkoutUrl = TimestampUrlAppender.appendTimestamp(it)
                            // Append the express checkout parameter
                            checkoutUrl = addCheckoutExpressParamUseCase.appendExpressParam(checkoutUrl, orderReference)
                            val viewState = viewState
                            // onDestroy2 runs before the new URL is loaded.
                            viewState.onDestroy2()
                            viewState.loadUrl(checkoutUrl)
                            AppLogger.log("Loading url: $checkoutUrl")
                        }
                    },
                    Consumer { throwable ->
                        run {
                            // A null error message is reported as an empty string. The retry runs
                            // this method again.
                            checkoutAnalytic.reportHandoverError(throwable.message ?: "")
                            viewState.showRetry({ loadCheckoutUrl() }, throwable)
                        }
                    }
                )
        )
    }

    /**
     * Back presses come here; the view decides between the page history and leaving.
     */
    fun processBackRequest() {
        // Calls the view held in viewRef directly instead of going through viewState, so nothing
        // happens when no view is referenced.
        viewRef?.get()?.handleBack()
    }

    /**
     * The view is dismissed only when one is still referenced. The completed result is tracked
     * either way.
     */
    fun completeCheckout() {
        viewRef?.let {
            if (it.get() != null) {
                viewState.dismissCheckout()
            }
        }
        appAnalytics.trackCheckoutResult(AppAnalytics.CheckoutResult.Completed)
    }

    companion object {
        private const val TAG = "CheckoutPresenter"
        const val REMOVE_LAST_ITEM_FROM_URL = "removeLastItem.jsp"
        const val ANDROID_METHOD_NAME = "Method"
        /**
         * Discards the value emitted by fetchBasket in updateBasketId.
         */
        private val IgnoreStringConsumer = io.reactivex.rxjava3.functions.Consumer<String> {}
    }
}
