/*
 * Hosts a WebView whose callbacks turn page events into ViewState and ViewAction values on
 * WebViewContentViewModel. EventCollector and ViewStateCollector then apply those values back to
 * this fragment. For each link, the web view client decides whether to send an SMS, open an
 * external custom tab, open an app deep link or load the page in place. A non-null
 * navigationHandler takes over most of these callbacks. The callbacks only emit values, and the
 * two coroutines started in init do the work while the fragment is STARTED.
 */
package com.renlelio.android.content

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.compose2.JLAppBar
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.content.WebViewContentViewModel.ViewAction
import com.renlelio.android.content.WebViewContentViewModel.ViewState
import com.renlelio.android.content.databinding.FragmentWebViewContentBinding
import app.compose.setLambdaContent
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.core.tracking.CheckoutErrorReporter

/**
 * Open so subclasses can supply navigationHandler; the layout passed to the base class provides
 * the web view and compose view reached through binding.
 */
open class WebViewContentFragment : WebViewContentFragmentBase<WebViewContentViewModel>(
    R.layout.fragment_web_view_content,
) {
    val binding: FragmentWebViewContentBinding by viewBinding()
    val viewModel: WebViewContentViewModel by viewModels()

    /**
     * EventCollector passes this to sendSms when handling ClickSms.
     */
    @Inject
    lateinit var diagnosticHelper: CheckoutErrorReporter

    // A non-null handler takes over the web view callbacks instead of the default handling
    open val navigationHandler: WebContentMarker?
        get() = null

    override fun shouldHandleBack(): Boolean = true

    /**
     * Back press never moves the web view directly. It updates the back button, then emits
     * OpenPreviousWebPage when there is history to return to, otherwise CloseFragment.
     */
    override fun onHandleBackPressed() {
        binding.webView.apply {
            setBackButtonVisible(canGoBack())
            with(viewModel) {
                if (canGoBack()) {
                    webContentTracker.initialized = true
                    mutableEvents.tryEmit(ViewAction.OpenPreviousWebPage)
                } else {
                    mutableEvents.tryEmit(ViewAction.CloseFragment)
                }
            }
        }
    }

    private val webChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            // Reads the web view's own title rather than the callback argument; updateTitle
            // ignores it once the app bar already has a title.
            updateTitle(view?.title)
        }
    }

    private val webViewClient = object : WebViewClient() {
        override fun onLoadResource(view: WebView?, url: String?) {
            if (navigationHandler == null) {
                super.onLoadResource(view, url)
            }
        }

        override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
            // Falls back to the default history update only when there is no handler or its call
            // yields null.
            navigationHandler?.onUrlChanged(url) ?: super.doUpdateVisitedHistory(view, url, isReload)
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            // A non-null handler result returns the default decision. Otherwise the link is routed
            // below, and returning true stops the web view from loading it itself.
            navigationHandler?.onResourceRequest(view, request)
                ?.let { return super.shouldOverrideUrlLoading(view, request) }

            with(viewModel) {
                val url = request.url.toString()
                val isModal = args.shouldPopBackStack
                when {
                    // Example: "SMS:12345" matches regardless of case and becomes
                    // ClickSms("12345").
                    url.startsWith("sms:", ignoreCase = true) -> mutableEvents.tryEmit(ViewAction.ClickSms(url.substring("sms:".length)))
                    urlManager.isNotJLDomain(url) -> mutableEvents.tryEmit(ViewAction.OpenStaticCustomTab(urlManager.decorateWithContentRender(url)))
                    else -> {
                        val nextPageUrl = deepLinkBuilder.getLinkTitle(Uri.parse(url))
                        // A non-empty deep link other than the home link opens as an app page.
                        // With modal args, EventCollector pops this fragment first.
                        if (nextPageUrl.isNotEmpty() && nextPageUrl != "com.android.navwebapp://www.shop.example/home") {
                            // Swap the "from" marker of the deep link before opening it
                            urlManager.updateJLFromWebScheme(Uri.parse(
                                nextPageUrl.replace("from=16", "from=19")
                            )).let {
                                mutableEvents.tryEmit(ViewAction.OpenNextPageByDeepLink(it, isModal))
                            }
                        } else {
                            // With no usable deep link, the decorated URL goes to the view model
                            // with false, unlike the true that EventCollector passes after the web
                            // view has already moved.
                            loadUrl(urlManager.decorateWithContentRender(url), false)
                        }
                    }
                }
            }
            return true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            // With a handler present the method returns here, skipping script injection, title and
            // button updates and the base call.
            navigationHandler?.run {
                return
            }

            viewModel.run {
                // Queues the tracker's script, then any script the tracker hands to the callback,
                // each as an EvaluateJavascript action.
                mutableEvents.tryEmit(ViewAction.EvaluateJavascript(webContentTracker.javaScriptFunction))
                webContentTracker.runJavaScriptFunction { mutableEvents.tryEmit(ViewAction.EvaluateJavascript(it)) }

                updateTitle(view?.title)
                // The isAdded check guards binding access once the fragment is no longer added.
                // The close button shows only when there is no web history to go back to.
                if (isAdded) {
                    setCloseButtonVisible(!binding.webView.canGoBack())
                }

                super.onPageFinished(view, url)
            }
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            navigationHandler ?: run {
                with(viewModel) {
                    // Errors change state only when offline; other load failures leave the page as
                    // it is.
                    if (!networkManager.isOnline()) {
                        mutableState.value = ViewState.ShowNoInternet
                    }
                }
            }
        }

        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
            navigationHandler ?: run {
                // A missing response counts as status 0, which is outside 400..599, so nothing is
                // emitted.
                val statusCode = errorResponse?.statusCode ?: 0
                val url = request?.url?.toString().orEmpty()
                with(viewModel) {
                    // On a 4xx or 5xx for the main frame the same URL, without the content-render
                    // path, opens in a custom tab.
                    if (statusCode in 400..599 && !url.contains("akam") && request?.isForMainFrame == true) {
                        mutableEvents.tryEmit(ViewAction.OpenStaticCustomTab(urlManager.removeContentRenderPath(url)))
                    }
                }
            }

        }
    }

    init {
        // Each collector restarts when the lifecycle returns to STARTED and is cancelled below it;
        // they are launched in init on the fragment's own lifecycle, not the view's.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect(ViewStateCollector(this@WebViewContentFragment))
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect(EventCollector(this@WebViewContentFragment))
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setBackButtonVisible(true)
        binding.primaryComposeView.setLambdaContent { JLAppBar() }

        // JavaScript must be on for the EvaluateJavascript actions to run in the page.
        binding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        binding.webView.webChromeClient = webChromeClient
        binding.webView.webViewClient = webViewClient
    }

    /**
     * Final, so subclasses cannot change it. It stores the web view's state only while the
     * fragment is added and has a view.
     */
    final override fun onSaveInstanceState(outState: Bundle) {
        if (isAdded && view != null && binding != null && binding.webView != null) {
            binding.webView.saveState(outState)
        }
    }

    final override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // A null bundle leaves the web view unchanged.
        savedInstanceState?.run { binding.webView.restoreState(this) }
    }

    companion object {
        /**
         * Sets the title only while the app bar title is null or empty. An empty title, or one
         * containing "not found" or "http" in any case, becomes "" instead. For example, "Page Not
         * Found" sets "", which leaves the title empty so a later page title can still fill it.
         */
        private fun WebViewContentFragment.updateTitle(title: String?) {
            if (appBarTitleState.value.isNullOrEmpty() && title != null) {
                setAppBarTitle(title
                    .takeIf { it.isNotEmpty() && !it.contains("not found", ignoreCase = true) && !it.contains("http", ignoreCase = true) }
                    .orEmpty())
            }
        }
    }
}
