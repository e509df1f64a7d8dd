/*
 * Shows the checkout as a web page in a WebView driven by a presenter, and ends the host activity
 * with a result intent when the review or order completes. onViewCreated wires the WebView to the
 * presenter through a page client and a JavaScript bridge named CheckoutHandler. It also registers
 * the WebView with the privacy tracker and hands it to the activity if that activity configures
 * web views. Back presses go to the presenter, and handleBack walks the web history or leaves the
 * screen. onDestroyView removes the WebView from the tracker.
 */
package com.renlelio.android.checkout

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebSettings
import by.kirich1409.viewbindingdelegate.viewBinding
import checkout.BaseMvpFragment
import checkout.presenter.CheckoutPresenter
import checkout.presenter.CheckoutView
import checkout.presenter.CheckoutViewProxy
import app.googlepay.GooglePayJsBridge
import app.webview2.WebPageClient
import com.renlelio.android.checkout.databinding.FragmentCheckoutBinding
import com.renlelio.android.core.account.AccountTabType
import com.renlelio.android.core.analytics.AppAnalytics
import com.renlelio.android.core.models.enums.BottomNavTabType
import app.compose.setLambdaContent
import app.ui.compose2.JLAppBar
import javax.inject.Inject
import app.analytics.appsflyer.DataPrivacyTrackerHolder
import app.webview.WebViewTracker
import app.mobile.shared.core.web.AppWebChromeClient
import web.view.WebViewConfigurer

class CheckoutFragment :
    BaseMvpFragment<CheckoutPresenter, CheckoutView, CheckoutViewProxy>(
        R.layout.fragment_checkout,
    ),
    CheckoutView {
    private val binding: FragmentCheckoutBinding by viewBinding()

    @Inject
    lateinit var solrarenTracker: DataPrivacyTrackerHolder<WebViewTracker>

    /**
     * Gives focus to a touched view that lacks it; returning false leaves the touch to be handled
     * as usual.
     */
    @SuppressLint("ClickableViewAccessibility")
    private val touchListener =
        View.OnTouchListener { view, _ ->
            if (!view.hasFocus()) {
                view.requestFocusFromTouch()
            }
            false
        }

    override fun handleBack() {
        // Leaves the screen when the WebView has no history or can step back exactly one page. For
        // example, with two entries, going back one is possible but two is not, so it exits
        // instead of showing the first page again.
        if (!binding.webView.canGoBack() || (binding.webView.canGoBackOrForward(-1) && !binding.webView.canGoBackOrForward(-2))) {
            // Disabling back handling first lets onBackPressed reach the next handler rather than
            // this one.
            setBackPressEnabled(false)
            onBackPressed()
        } else {
            // With history to go back through, a stopped presenter ends the checkout with the
            // review result; otherwise the WebView goes back one page.
            if (presenter.isStopped) {
                presenter.viewState.setReviewComplete(presenter.reviewCheckoutManager.shouldShowPrompt())
                presenter.appAnalytics.trackCheckoutResult(AppAnalytics.CheckoutResult.Completed)
            } else {
                setBackPressEnabled(true)
                binding.webView.goBack()
            }
        }
    }

    /**
     * Stops the load, hides the progress state and closes the soft keyboard for whichever view
     * holds focus in the host activity.
     */
    fun stopPageLoading() {
        binding.webView.stopLoading()
        hideLoading()
        activity?.run {
            currentFocus?.let { focus ->
                val inputMethodManager =
                    focus.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(focus.windowToken, 0)
                focus.clearFocus()
            }
        }
    }

    override fun loadUrl(url: String) {
        if (url == null) {
            return
        }
        // The WebView is touched only on the UI thread; without an attached activity the load is
        // skipped.
        activity?.runOnUiThread {
            binding.webView.loadUrl(url)
        }
    }

    override val isBackEnabled: Boolean
        get() = true

    override val title: String
        get() = getString(R.string.review)

    override fun dismissCheckout() {
        activity?.let { activity ->
            activity.runOnUiThread { activity.finish() }
        }
    }

    override fun closeCheckout() {
        showMessage(resources.getString(R.string.review_checkout_abandoned))
    }

    /**
     * Returns OK with flags to clear the stack and open the home tab, plus whether the rate dialog
     * should show, then finishes; nothing happens without an activity.
     */
    override fun setReviewComplete(isComplete: Boolean) {
        val intent =
            Intent().apply {
                putExtra("isClearStack", true)
                putExtra("INTENT_TAB_TYPE", BottomNavTabType.HOME.value)
                putExtra("INTENT_EXTRAS_SHOULD_SHOW_RATE_DIALOG", isComplete)
            }
        activity?.run {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Like setReviewComplete, but opens the account tab at the rewards position.
     */
    override fun showOrderComplete() {
        val intent =
            Intent().apply {
                putExtra("isClearStack", true)
                putExtra("INTENT_TAB_TYPE", BottomNavTabType.ACCOUNT.value)
                putExtra("INTENT_ACCOUNT_TAB_TYPE", AccountTabType.REWARDS.tabPosition)
            }
        activity?.run {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses are routed to the presenter rather than handled here directly.
        addBackPressedHandler {
            presenter.processBackRequest()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with trackWebView in onViewCreated.
        solrarenTracker.tracker.untrackWebView(binding.webView)
    }

    @Suppress("DEPRECATION")
    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.setLambdaContent {
            JLAppBar()
        }

        val localTracker = solrarenTracker.tracker
        localTracker.trackWebView(binding.webView)

        binding.webView.apply {
            // Page events and JavaScript calls under the name CheckoutHandler both go to the
            // presenter.
            webViewClient = WebPageClient(presenter)
            addJavascriptInterface(GooglePayJsBridge(presenter), "CheckoutHandler")
            setOnTouchListener(touchListener)
            with(settings) {
                setSupportMultipleWindows(false)
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                setRenderPriority(WebSettings.RenderPriority.HIGH)
                // Form data is neither saved nor kept from earlier sessions: saving is off, and
                // stored data is cleared below.
                settings.saveFormData = false
            }
            clearFormData()
            webChromeClient = AppWebChromeClient()
            settings.setGeolocationEnabled(true)
        }
        (requireActivity() as? WebViewConfigurer)?.configure(binding.webView)
        setBackPressEnabled(true)
    }

    /**
     * The leave dialog was closed without leaving: back presses come to this screen again.
     */
    fun onDialogDismissed(isBackEnabled: Boolean) = setBackPressEnabled(isBackEnabled)

    /**
     * Opens the url through browserLauncher; a null url is sent as an empty string.
     */
    fun onPageStart(url: String?) {
        browserLauncher.openUrl(requireActivity(), url.orEmpty(), true)
    }
}
