/*
 * Hosts the checkout web page in a WebView and connects it to CheckoutViewModel in both
 * directions. The page calls into the fragment through a JavaScript bridge named
 * "CheckoutHandler", which forwards Google Pay, basket, token, order and analytics calls to the
 * view model and keeps one sessionStorage key/value pair. Two coroutines started in init collect
 * the view model's events and view state while the fragment is at least STARTED, turning them into
 * activity results, back navigation, page loads and progress or error UI. After recreation the
 * WebView history and the kept sessionStorage pair are restored, and the pair is written back into
 * the page when a page starts loading.
 */
package com.renlelio.android.checkout.presentation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.JavascriptInterface
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.compose2.JLAppBar
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.checkout.R
import com.renlelio.android.checkout.databinding.FragmentCheckoutBinding
import com.renlelio.android.checkout.presentation.CheckoutViewModel.CheckoutEvent
import com.renlelio.android.core.account.AccountTabType
import com.renlelio.android.core.models.enums.BottomNavTabType
import app.compose.setLambdaContent
import dagger.hilt.android.AndroidEntryPoint
import payment.result.PaymentLauncher
import javax.inject.Inject
import org.json.JSONObject
import kotlinx.coroutines.launch
import logging.AppLogger
import app.analytics.appsflyer.DataPrivacyTrackerHolder
import app.mobile.shared.core.web.AppWebChromeClient
import app.webview.WebViewTracker
import webview.client.WebViewEventListener
import web.view.WebViewConfigurer

@AndroidEntryPoint
class NewCheckOutFragment : NewCheckOutFragmentBase<CheckoutViewModel>(R.layout.fragment_checkout) {

    override val title: String
        get() = getString(R.string.checkout_title)

    val viewModel: CheckoutViewModel by viewModels()

    private val binding: FragmentCheckoutBinding by viewBinding(CreateMethod.BIND)

    @SuppressLint("ClickableViewAccessibility")
    private val touchListener = FocusOnTouchListener()

    @Inject
    lateinit var googlePayRepository: PaymentLauncher

    /**
     * Last pair the page sent through persistSessionStorage; only one pair is kept, so each call
     * replaces the previous one. Both values are saved in onSaveInstanceState and read back in
     * onViewCreated.
     */
    private var sessionStorageKey: String? = null
    private var sessionStorageValue: String? = null
    /**
     * Set only when onViewCreated finds a saved web view bundle; restoreSessionStorage does
     * nothing while it is false.
     */
    private var sessionRestored = false

    @Inject
    lateinit var solrarenTracker: DataPrivacyTrackerHolder<WebViewTracker>

    // The view model decides whether to go back inside the web view or to leave the checkout
    override fun onHandleBackPressed() {
        // The second argument is true when exactly one step back exists: with history A, B at B,
        // -1 is possible and -2 is not, giving true; with A, B, C at C, -2 is also possible,
        // giving false.
        viewModel.goBack(binding.webView.canGoBack(), binding.webView.canGoBackOrForward(-1) && !binding.webView.canGoBackOrForward(-2))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with trackWebView in onViewCreated, so the tracker does not keep this view after
        // it is destroyed.
        binding.webView.let { solrarenTracker.tracker.untrackWebView(it) }
    }

    val isBottomNavVisible: Boolean
        get() = true

    /** While the checkout page shows, back presses go to [onHandleBackPressed] and the page's own history. */
    private fun setWebViewVisible(visible: Boolean) = setOnBackPressedCallbackEnabled(visible)

    /** The leave dialog was closed without leaving: back presses come to this screen again. */
    fun onDialogDismissed(isBackEnabled: Boolean) = setOnBackPressedCallbackEnabled(isBackEnabled)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.setLambdaContent {
            JLAppBar()
        }

        with(binding.webView) {
            solrarenTracker.tracker.trackWebView(this)
            webViewClient = WebViewEventListener()
            webChromeClient = AppWebChromeClient()
            with(settings) {
                // With this false, links asking for a new window load in this same WebView instead
                // of asking the chrome client for another window.
                setSupportMultipleWindows(false)
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                setGeolocationEnabled(true)
                // Needed for window.sessionStorage, which restoreSessionStorage writes to.
                domStorageEnabled = true

            }

            // Page scripts reach CheckoutJsInterface as window.CheckoutHandler; only its
            // @JavascriptInterface methods are visible to them.
            addJavascriptInterface(CheckoutJsInterface(), "CheckoutHandler")
            setOnTouchListener(touchListener)
            clearFormData()
            (requireActivity() as? WebViewConfigurer)?.configure(this)
        }
        // Back presses are handled by this screen from the moment the page is set up.
        setWebViewVisible(true)

        if (savedInstanceState != null) {
            savedInstanceState.getBundle("webViewState")?.let {
                AppLogger.log("Restoring webview state: $it")
                // Set before restoreSessionStorage is called below, because that method checks
                // this flag.
                sessionRestored = true
                binding.webView.restoreState(it)

                val sessionKey = savedInstanceState.getString("storageKey")
                val sessionValue = savedInstanceState.getString("storageValue")
                // putString stores null when no pair was ever received, so both must be present to
                // restore anything.
                if (sessionKey != null && sessionValue != null) {
                    AppLogger.log("Restoring session storage:$sessionKey, $sessionValue")
                    sessionStorageKey = sessionKey
                    sessionStorageValue = sessionValue
                    restoreSessionStorage(sessionKey, sessionValue)
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The history goes into its own bundle under "webViewState", the key onViewCreated reads
        // back.
        val bundle = Bundle()
        binding.webView.saveState(bundle)
        outState.putBundle("webViewState", bundle)
        outState.putString("storageKey", sessionStorageKey)
        outState.putString("storageValue", sessionStorageValue)
    }

    /**
     * Collectors start in the constructor but only run while the fragment is STARTED; they stop on
     * stop and restart on the next start, so the view and binding exist whenever they touch them.
     */
    init {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect {
                    when (it) {
                        is CheckoutEvent.FinishCheckout -> {
                            activity?.finish()
                        }

                        is CheckoutEvent.OpenInBrowserAlert -> {
                            browserLauncher.openUrl(
                                requireContext(),
                                it.url,
                                true,
                            )
                        }

                        is CheckoutEvent.RedirectToRewards -> {
                            // The result tells the caller to clear its stack and open the Account
                            // tab on the rewards sub-tab before this activity finishes.
                            activity?.run {
                                val intent = Intent()
                                intent.putExtra("isClearStack", true)
                                intent.putExtra(
                                    "INTENT_TAB_TYPE",
                                    BottomNavTabType.ACCOUNT.value,
                                )
                                intent.putExtra(
                                    "INTENT_ACCOUNT_TAB_TYPE",
                                    AccountTabType.REWARDS.tabPosition,
                                )
                                setResult(Activity.RESULT_OK, intent)
                                finish()
                            }
                        }

                        is CheckoutEvent.RedirectToContinueShopping -> {
                            // Same result shape as the rewards case, but for the Home tab plus the
                            // rate-dialog flag taken from the event.
                            activity?.run {
                                val intent = Intent()
                                intent.putExtra("isClearStack", true)
                                intent.putExtra(
                                    "INTENT_TAB_TYPE",
                                    BottomNavTabType.HOME.value,
                                )
                                intent.putExtra(
                                    "INTENT_EXTRAS_SHOULD_SHOW_RATE_DIALOG",
                                    it.shouldShowRateDialog,
                                )
                                setResult(Activity.RESULT_OK, intent)
                                finish()
                            }
                        }

                        is CheckoutEvent.GoBack -> {
                            // The back callback is turned off first, so the back press issued next
                            // is handled past this screen instead of coming back to
                            // onHandleBackPressed.
                            setWebViewVisible(false)
                            this@NewCheckOutFragment.onBackPressed()
                        }

                        is CheckoutEvent.WebViewGoBack -> {
                            // Back presses stay with this screen while the user is stepping back
                            // through the page's history.
                            setWebViewVisible(true)
                            binding.webView.goBack()
                        }

                        is CheckoutEvent.RequestGooglePayment -> {
                            // Passes the page's payment request JSON unchanged; skipped when the
                            // fragment has no activity.
                            activity?.let { it1 -> googlePayRepository.launch(it1, it.paymentDataRequest) }
                        }
                        is CheckoutEvent.OnPageStarted -> {
                            // Each new page start writes the kept pair back, since
                            // restoreSessionStorage only acts after a state restore.
                            if (sessionStorageKey != null && sessionStorageValue != null) {
                                this@NewCheckOutFragment.restoreSessionStorage(
                                    sessionStorageKey!!,
                                    sessionStorageValue!!,
                                )
                            }
                        }
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect {
                    when (it) {
                        is CheckoutViewModel.ViewState.LoadWebView -> {
                            hideNoInternet()
                            showLoading()
                            // The no-internet view is hidden and the loading view shown before the
                            // load begins.
                            binding.webView.loadUrl(it.url)
                        }

                        is CheckoutViewModel.ViewState.ShowProgress -> {
                            showProgress()
                        }

                        is CheckoutViewModel.ViewState.OrderConfirmationTitle -> {
                            // Replaces the app bar title once the order is confirmed.
                            resources.getString(R.string.order_confirmed).run { setAppBarTitle(this) }
                        }
                        is CheckoutViewModel.ViewState.Error -> {
                            showError(it.runnable, it.throwable)
                        }

                        is CheckoutViewModel.ViewState.ShowNoInternetError -> {
                            hideNoInternet()
                            // Stops the page load in progress.
                            binding.webView.stopLoading()
                            // hide the keyboard and clear the focused view
                            activity?.let { activity ->
                                activity.currentFocus?.let { view ->
                                    val imm = view.context.getSystemService(
                                        Context.INPUT_METHOD_SERVICE,
                                    ) as InputMethodManager
                                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                                    view.clearFocus()
                                }
                            }
                        }

                        // The state can be null; nothing is shown for it.
                        null -> {}
                    }
                }
            }
        }
    }

    // Writes the saved entry back into the page's sessionStorage once a saved state was restored
    private fun restoreSessionStorage(sessionKey: String, sessionValue: String) {
        if (sessionRestored) {
            AppLogger.log("Trying to set page root: $sessionKey, $sessionValue")
            // JSONObject.quote turns key and value into escaped JavaScript string literals; the
            // value is parsed as JSON and stringified again, so it must be valid JSON. For key
            // cart and value {"a":1} this runs setItem("cart",
            // JSON.stringify(JSON.parse("{\"a\":1}"))). The script's result goes to
            // PageRootResultCallback.
            binding.webView.evaluateJavascript("window.sessionStorage.setItem(${JSONObject.quote(sessionKey)}, JSON.stringify(JSON.parse(${JSONObject.quote(sessionValue)})));", PageRootResultCallback())
        }
    }

    /**
     * WebView calls these methods on its JavaScript bridge thread, not the main thread; each one
     * passes its arguments on to the view model.
     */
    inner class CheckoutJsInterface {
        @JavascriptInterface
        fun sendGooglePayPaymentRequest(paymentDataRequest: String) {
            viewModel.requestGooglePayment(paymentDataRequest)
        }

        @JavascriptInterface
        fun canMakeGooglePayPayments(isReadyToPayRequest: String) {
            viewModel.checkCanMakeGooglePayPayments(isReadyToPayRequest)
        }

        @JavascriptInterface
        fun updateBasketIdHandler(basketId: String) {
            viewModel.updateBasketIdHandler(basketId)
        }

        @JavascriptInterface
        fun requestAccessToken(forceNewToken: Boolean) {
            viewModel.fetchAccessToken()
        }

        @JavascriptInterface
        fun onOrderReceived() {
            viewModel.onOrderReceived()
        }

        @JavascriptInterface
        fun onAnalyticsReceived(event: String?, label: String?, currencyCode: String?, value: String?) {
            viewModel.onAnalyticsReceived(event, label, currencyCode, value)
        }

        @JavascriptInterface
        fun persistSessionStorage(key: String, value: String) {
            AppLogger.log("Got sessionStorage: $key, $value")
            // Only stored here; it reaches the page again through a state restore and a later page
            // start.
            sessionStorageKey = key
            sessionStorageValue = value
        }
    }
}
