/*
 * Hosts a WebView that shows content pages and routes what it loads through the presenter's event
 * dispatcher. The WebViewClient decides per link: sms: links become SMS requests, links that
 * urlHelper flags with isNotJLDomain open externally, links that map to a deep link navigate
 * inside the app, and the rest reload in the WebView with the content-render decoration.
 * Main-frame HTTP errors and load errors while offline become dispatcher events. The presenter
 * calls back through the ContentView methods to load urls, show or hide the error and offline
 * layouts and navigate. WebView state is saved to and restored from the instance Bundle, and
 * opening an external url makes the fragment go back on its next resume.
 */
package com.renlelio.android.content

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.NavHostFragment
import com.clarisite.mobile.Glassbox
import com.clarisite.mobile.exceptions.GlassboxRecordingException
import com.renlelio.android.R
import com.renlelio.android.ui.views.JLButton
import j4.DeepLinkProcessor
import javax.inject.Inject
import je.AppComponentContract
import n9.BackClickListener
import od.ContentEventDispatcher
import od.ContentPageAction
import od.ContentView
import od.JavaScriptRunner
import od.NetworkPreferencesManager
import oe.DiagnosticHelper
import pd.ContentComponent
import q6.ToastUtils
import s1.ContentState
import de.ToolbarColorProvider
import zd.BaseFragment
import zd.DataProvider
import zf.PageEvent

class ContentFragment : BaseFragment<
        NetworkPreferencesManager,
        ContentView,
        ContentEventDispatcher,
        ContentComponent,
        ContentState>(), ContentView {

    /**
     * Set by openExternal and read in onResume; it is not reset in this class, so every later
     * resume triggers a back press.
     */
    var externalUrlOpened: Boolean = false

    /**
     * These views are assigned in onViewCreated, so any ContentView call that arrives before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var noInternetLayout: NestedScrollView
    lateinit var errorLayout: FrameLayout
    lateinit var webView: WebView
    lateinit var noInternetGoBack: JLButton

    @Inject lateinit var deepLinkProcessor: DeepLinkProcessor
    @Inject lateinit var diagnosticHelper: DiagnosticHelper
    @Inject lateinit var toolbarColorProvider: ToolbarColorProvider
    /**
     * Updated from the WebView title whenever a page finishes, and empty until the first page
     * does.
     */
    var pageTitle: String = ""

    override fun injectComponent(component: ContentComponent?) {
        component?.inject(this)
    }

    override val layoutResId: Int
        get() = R.layout.fragment_content

    override fun showNoInternet(action: Runnable) {
        noInternetLayout.visibility = View.VISIBLE
    }

    override fun loadUrl(url: String) { webView.loadUrl(url) }

    override fun sendSms(smsNumber: String) {
        ToastUtils.sendSms(this, smsNumber, "", diagnosticHelper)
    }

    override fun popBackStack() {
        parentFragmentManager.Z()
    }

    override fun goBack() {
        webView.goBack()
    }

    override fun createPresenter(dataProvider: DataProvider, appComponentContract: AppComponentContract): Any? {
        return ContentComponent.build(appComponentContract, dataProvider)
    }

    /**
     * Every callback goes through the presenter, so the client relies on the presenter already
     * existing whenever the WebView reports an event.
     */
    val webViewClient = object : WebViewClient() {
        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?,
                                         response: WebResourceResponse?) {
            presenter.apply {
                // A missing response gives status 0, which lies outside 400..599, so nothing is
                // dispatched.
                val status = response?.statusCode ?: 0
                val url = request?.url?.toString() ?: ""

                // Only main-frame errors count: a 404 on an image request is ignored because
                // isForMainFrame is false, and so is a 500 on a page url containing "akam".
                if (request?.isForMainFrame == true && status in 400..599 && !url.contains("akam")) {
                    eventDispatcher.dispatch(ContentEventDispatcher.ErrorPageStarted)
                    // The failing page is reopened outside the app with the content-render path
                    // removed from its url.
                    eventDispatcher.openExternal(urlHelper.removeContentRenderPath(url))
                    eventDispatcher.dispatch(PageEvent.ProductDialogAction)
                }
            }
        }
        override fun onPageFinished(view: WebView?, url: String?) {
            presenter.apply {
                JavaScriptRunner(eventDispatcher).apply {
                    val pageState = pageState

                    // The {VID} and {RSID} placeholders in this script are replaced with the
                    // current visitor id and RS id, and the finished script is then run by loading
                    // it as a url.
                    var js = pageState.getJavaScript("content_web_view_js_function")

                    js = js.replace("{VID}", pageState.visitorIdProvider.getVisitorId())
                    js = js.replace("{RSID}", pageState.rsIdProvider.getRSId())

                    eventDispatcher.loadUrl(js)

                    // After a back navigation, a pageload dataStateChange event is fired on the
                    // document body so that page scripts react as if the page had just loaded; the
                    // flag itself is set in handleBack.
                    if (pageState.backNavigated) {
                        this("javascript: (function () {document.body.dispatchEvent(new CustomEvent('dataStateChange', {detail: {action: 'pageload'} }));})();")
                    }
                }
                // A null title keeps the previous title.
                val title = view?.title
                if (title != null) {
                    pageTitle = title
                }
                this@ContentFragment.hideProgress()
            }
            super.onPageFinished(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            presenter.apply {
                val url: String = request.url.toString()

                // The prefix check ignores case but indexOf does not, so "sms:0123" yields "0123"
                // while "SMS:0123" keeps the whole url as the number.
                if (url.startsWith("sms:", true)) {
                    var smsNumber = url
                    val smsPrefixIndex = url.indexOf("sms:")
                    if (smsPrefixIndex != -1) {
                        smsNumber = url.substring(smsPrefixIndex + "sms:".length, url.length)
                    }
                    eventDispatcher.dispatch(ContentEventDispatcher.SmsRequested(smsNumber))
                } else if (urlHelper.isNotJLDomain(url)) {
                    eventDispatcher.openExternal(url)
                } else {
                    val deepLinkTarget = schemeMapper.map(uriParser.parse(url))
                    // An empty mapping, or one that maps to the home fragment, keeps the user in
                    // the WebView with the decorated url.
                    if (deepLinkTarget.isEmpty() || deepLinkTarget == "com.android.navjlwebapp://www.shop.example/home_fragment") {
                        eventDispatcher.loadUrl(urlHelper.decorateWithContentRender(url))
                    } else {
                        // The "from=16" marker in the target is rewritten to "from=19" before the
                        // web scheme is converted to the app's scheme.
                        val updatedDeepLinkTarget = deepLinkTarget.replace("from=16", "from=19")
                        val deepLinkUri = urlHelper.updateJLFromWebScheme(
                                uriParser.parse(updatedDeepLinkTarget))
                        eventDispatcher.dispatch(ContentEventDispatcher.OpenDeepLink(deepLinkUri))
                    }
                }
                // Returning true means the WebView never loads the clicked url itself; each branch
                // above loads, opens or dispatches through the dispatcher instead.
                return true
            }
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            presenter.networkManager.apply {
                // Only errors that occur while offline are handled; other load errors leave the
                // page as it is.
                if (!isOnline()) {
                    presenter.eventDispatcher.showNoInternet(ContentPageAction.NoInternetError)
                }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        noInternetLayout = view.findViewById(R.id.noInternetLayout)
        webView = view.findViewById(R.id.webView)
        noInternetGoBack = view.findViewById(R.id.noInternetGoBack)
        errorLayout = view.findViewById(R.id.errorLayout)

        navController = NavHostFragment.findNavController(this@ContentFragment)

        // JavaScript must be enabled for the scripts injected in onPageFinished to run.
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = webViewClient

        // Tracking is attempted only when Glassbox is running, and a recording failure is just
        // printed so that view setup carries on.
        if (Glassbox.isStarted()) {
            try {
                Glassbox.trackView(webView)
            } catch (glassboxRecordingException: GlassboxRecordingException) {
                glassboxRecordingException.printStackTrace()
            }
        }

        // Restores the WebView only when the bundle holds WebView state written by
        // onSaveInstanceState; otherwise the content_url argument is loaded, and a missing
        // argument makes the String cast throw.
        if (savedInstanceState != null &&
                savedInstanceState.containsKey("WEBVIEW_CHROMIUM_STATE")) {
            webView.restoreState(savedInstanceState)
        } else {
            presenter.apply {
                eventDispatcher.loadUrl(urlHelper.createRenderUrl(
                    arguments?.get("content_url") as String)
                )
            }
        }

        // BackClickListener receives this fragment as the target for the offline screen's go-back
        // button.
        noInternetGoBack.setOnClickListener(BackClickListener(this@ContentFragment))
    }

    override fun openDeepLink(deepLink: Uri) {
        navController?.let {
            deepLinkProcessor.navigate(it, deepLink)
        }
    }

    override fun openExternal(url: String) {
        //Track that a url has been opened, so we can do back
        //when we return from background.
        externalUrlOpened = true
        ToastUtils.openUrl(requireActivity(), url)
    }

    override fun retryWhenOnline(action: Runnable) {
        runWhenOnline(action)
    }

    /**
     * Back is always consumed: with web history, it flags the back navigation and dispatches page
     * back, history clearing and content-rendered events in that order; without history, it
     * requests an exit.
     */
    override fun handleBack(fromUser: Boolean): Boolean {
        presenter.apply {
            if (webView.canGoBack()) {
                pageState.backNavigated = true
                eventDispatcher.dispatch(ContentEventDispatcher.PageBack)
                eventDispatcher.dispatch(ContentEventDispatcher.ClearHistory)
                eventDispatcher.dispatch(PageEvent.ContentRendered)
            } else {
                eventDispatcher.dispatch(ContentEventDispatcher.ExitRequested)
            }
        }
        return true
    }

    override val toolbarColor: Int get() = toolbarColorProvider.provideColor()

    override fun showError() { errorLayout.visibility = View.VISIBLE }

    /**
     * Titles containing "not found" in any case are blanked, so "Page Not Found" gives "" while
     * "Shoes" is shown as it is.
     */
    override val titleText: String
        get() = if (pageTitle.contains("not found", true)) {
            ""
        } else pageTitle

    override fun hideError() { errorLayout.visibility = View.GONE }

    override fun hideNoInternet() {
        noInternetLayout.visibility = View.GONE
    }

    override fun onBackPressed() {
        // The base back handling runs 300 ms later through the view's queue; if the view is
        // already gone, the back press is dropped.
        view?.postDelayed({
            super.onBackPressed()
        }, 300)
    }

    override fun onResume() {
        super.onResume()
        if (externalUrlOpened) {
            // Returning from an opened external url goes back.
            onBackPressed()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the WebView history into outState, which onViewCreated checks for when the
        // fragment is recreated.
        webView.saveState(outState)
    }

    companion object {
        /**
         * JvmField exposes this as a plain static field to Java callers instead of a getter on the
         * companion.
         */
        @JvmField
        val defaultFlags: Int = 0
    }
}
