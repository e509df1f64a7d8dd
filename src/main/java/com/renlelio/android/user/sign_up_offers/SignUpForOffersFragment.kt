/*
 * Shows a sign-up offers web page in a WebView inside a state fragment, with a white overlay that
 * can cover the page. The WebView and overlay are built once in onCreate, added to the layout's
 * container in each onCreateView and removed in onDestroyView, so one WebView outlives view
 * recreation until onDestroy. The nested callbacks passed to OfferWebViewClient report page start,
 * finish, error and continue-shopping to the presenter's navigator. The presenter's hasError flag
 * is set on an error, read when a page finishes, and cleared when the overlay triggers a retry.
 */
package com.renlelio.android.user.sign_up_offers

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.navigation.fragment.NavHostFragment

import com.renlelio.android.JLApplication
import com.renlelio.android.R
import com.renlelio.android.core.base.StateFragment

import app.mobile.shared.core.component.AppComponentHost
import app.mobile.shared.core.contract.AppComponentContract
import app.mobile.shared.core.web.AppWebChromeClient
import app.mobile.shared.navigation.routing.NavigationRouter
import app.mobile.shared.user.offers.OfferWebViewClient
import app.mobile.shared.user.offers.SignUpOffersPresenter
import app.mobile.shared.user.offers.SignUpOffersView
import app.mobile.shared.di.graph.account.AccountFragmentComponent

/**
 * Fragment responsible for displaying a webview with the sign up page
 */
class SignUpForOffersFragment : StateFragment(), SignUpOffersView {

    lateinit var webView: WebView
    lateinit var webViewContainer: ViewGroup
    lateinit var whiteOverlayLayout: FrameLayout

    override fun getTitle(): String {
        return getString(R.string.sign_up)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_help_order
    }

    override fun releaseResources() {
        toaster.dismiss(0, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If building the WebView from the fragment context throws Resources.NotFoundException, it
        // is built again from a context created with an empty Configuration.
        webView = try {
            WebView(requireContext())
        } catch (e: Resources.NotFoundException) {
            WebView(requireContext().createConfigurationContext(Configuration()))
        }
        whiteOverlayLayout = FrameLayout(requireContext())
        whiteOverlayLayout.setBackgroundResource(R.color.white)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)!!
        webViewContainer = view.findViewById(R.id.web_container)
        webViewContainer.addView(webView)
        // Added after the WebView, so the overlay is drawn above it when visible.
        webViewContainer.addView(whiteOverlayLayout)
        val presenter = presenter as SignUpOffersPresenter
        // When an earlier load has set hasError, no page is requested on view creation.
        if (!presenter.hasError)
            presenter.navigator.showPage()
        return view
    }

    override fun onDestroy() {
        // Destroyed here rather than in onDestroyView because the same WebView is reused across
        // view recreations.
        webView.destroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Both views must be detached before the next onCreateView adds them again, since addView
        // throws for a child that already has a parent.
        webViewContainer.removeView(webView)
        webViewContainer.removeView(whiteOverlayLayout)
        super.onDestroyView()
    }

    override fun createComponent(parent: AppComponentHost?, appComponentContract: AppComponentContract): Any {
        val component = JLApplication.getAppComponent()
            .accountFragmentComponentBuilder()
            .setHost(parent)
            .build()
        return component
    }

    override fun attachComponent(component: Any) {
        (component as AccountFragmentComponent).inject(this)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun loadUrlWithIntercept(url: String, interceptUrl: String) {
        val presenter = presenter as SignUpOffersPresenter
        // A new client is installed on every call, binding the callbacks to the current presenter
        // and this call's interceptUrl.
        webView.webViewClient = OfferWebViewClient(
            PageStartedCallback(presenter),
            PageFinishedCallback(presenter),
            ReceivedErrorCallback(presenter),
            ContinueShoppingCallback(presenter),
            interceptUrl
        )
        webView.webChromeClient = WebChromeClient()
        val webSettings = webView.settings
        webSettings.setSupportMultipleWindows(false)
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        // Form data is neither saved nor kept from earlier loads.
        webView.settings.setSaveFormData(false)
        webView.clearFormData()
        webView.loadUrl(url)
        // This chrome client, installed after loadUrl, replaces the one set before it.
        webView.webChromeClient = AppWebChromeClient()
        webSettings.setGeolocationEnabled(true)
    }

    override fun loadUrl(url: String) {
        webView.loadUrl(url)
    }

    override fun onPause() {
        super.onPause()
        webView.onPause()
    }

    override fun hideOverlay() {
        whiteOverlayLayout.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
    }

    override fun postOnReady(setupAction: Runnable?) {
        // With no network, neither the progress indicator nor the setup action runs.
        if (isNetworkAvailable) {
            showProgress()
            setupAction?.run()
        }
    }

    override fun reloadPage() {
        webView.reload()
    }

    override fun showOverlay() {
        whiteOverlayLayout.visibility = View.VISIBLE
        // Clears the error flag and reloads the presenter's url, so the next page finish shows
        // content unless a new error is reported.
        val runnable = Runnable {
            val presenter = presenter as SignUpOffersPresenter
            presenter.hasError = false
            presenter.navigator.loadUrl(presenter.url)
        }
        // Without callbacks, the overlay is shown but no reload is started.
        callbacks?.runOnUi(runnable)
    }

    override fun hideOverlayAndFinish() {
        hideOverlay()
        showContent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = NavHostFragment.findNavController(this)
        toaster = NavigationRouter(navController)
    }

    /**
     * Each nested callback is a Function0 holding the presenter, so the web client can notify it
     * without a reference to the fragment.
     */
    class PageStartedCallback(presenter: SignUpOffersPresenter) : Function0<Unit> {
        private val presenter: SignUpOffersPresenter = presenter

        override fun invoke() {
            presenter.navigator.showProgress()
        }
    }

    class PageFinishedCallback(presenter: SignUpOffersPresenter) : Function0<Unit> {
        private val presenter: SignUpOffersPresenter = presenter

        override fun invoke() {
            presenter.navigator.hideProgress()
            // The outcome is decided by whether ReceivedErrorCallback ran during this load. For
            // example, an error followed by page finish hides progress and shows the error, while
            // a clean load shows the content.
            if (presenter.hasError)
                presenter.navigator.showError()
            else
                presenter.navigator.showContent()
        }
    }

    class ReceivedErrorCallback(presenter: SignUpOffersPresenter) : Function0<Unit> {
        private val presenter: SignUpOffersPresenter = presenter

        override fun invoke() {
            // This only records the error; the error is shown once the page finishes.
            presenter.hasError = true
        }
    }

    class ContinueShoppingCallback(presenter: SignUpOffersPresenter) : Function0<Unit> {
        private val presenter: SignUpOffersPresenter = presenter

        override fun invoke() {
            // Called by OfferWebViewClient, which also receives the intercept URL.
            presenter.navigator.continueShopping()
        }
    }
}
