/*
 * Hosts a checkout web page in a WebView and carries out the CheckoutView requests made by its
 * presenter. onViewCreated sets up the WebView and stores it in the webView field. From then on,
 * the presenter receives page navigation callbacks through CheckoutWebViewClient and calls from
 * the page through a JavaScript object named "CheckoutHandler". Every method that touches webView
 * relies on onViewCreated having run first. loadUrl and finishOnUiThread post their work through
 * the host activity's runOnUiThread, and they do nothing when the fragment has no activity.
 */
package com.renlelio.android.checkout

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.shared.feature.checkout.CheckoutView
import app.shared.feature.checkout.bridge.CheckoutHandler
import app.shared.feature.checkout.bridge.CheckoutHandlerListener
import app.shared.feature.checkout.di.CheckoutComponent
import app.shared.feature.checkout.di.DaggerCheckoutComponent
import app.shared.feature.checkout.web.CheckoutWebListener
import app.shared.feature.checkout.web.CheckoutWebViewClient
import app.shared.feature.core.di.AppComponentContract
import app.shared.feature.core.mvp.CheckoutPresenterContract
import app.shared.feature.core.web.CheckoutChromeClient
import com.renlelio.android.R
import com.renlelio.android.core.base.StateFragment
import com.renlelio.android.dialog.OpenInBrowserAlert
import e.j.a.d.d.o.g

class NewCheckoutFragment : StateFragment<CheckoutComponent>(), CheckoutView {
    /**
     * Assigned only at the end of onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var webView: WebView

    private val touchListener: View.OnTouchListener = FocusOnTouchListener

    /**
     * Holds the activity captured by finishOnUiThread, so the finish call runs on the UI thread
     * even though the request may come from elsewhere.
     */
    class FinishActivityRunnable(val activity: FragmentActivity) : Runnable {
        override fun run() {
            this.activity.finish()
        }
    }

    // Gives the touched view focus on press or release so the page's inputs can take keyboard input
    object FocusOnTouchListener : View.OnTouchListener {
        /**
         * Returning false leaves the event unconsumed, so the WebView still scrolls and handles
         * taps after the focus request.
         */
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            if ((event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_UP) && !v.hasFocus()) {
                v.requestFocus()
            }
            return false
        }

    }

    public override fun getTitle() : String {
        var string = getResources().getString(R.string.checkout_title)
        return string
    }

    /**
     * The presenter may be null, and it is passed to the builder unchanged.
     */
    override fun createComponent(presenter : CheckoutPresenterContract?, appComponentContract : AppComponentContract) : CheckoutComponent {
        val component = DaggerCheckoutComponent.builder()
            .appComponentContract(appComponentContract)
            .presenterContract(presenter)
            .build()
        return component
    }

    public override fun getLayoutId() : Int {
        return R.layout.fragment_checkout
    }

    /**
     * Back first walks the WebView's own page history. It returns false only when there is no
     * earlier page, which leaves the back press to the caller.
     */
    public override fun onBackPressed(animate : Boolean) : Boolean {
        if (!this.webView.canGoBack()) {
            return false
        }
        this.webView.goBack()
        return true
    }

    /**
     * A null URL or a detached fragment makes this a no-op. Otherwise the load is posted to the UI
     * thread, because WebView methods must be called there.
     */
    public override fun loadUrl(url : String?) {
        if (url == null) {
            return
        }
        var it = this.getActivity()
        if (it == null) {
            return
        }
        it.runOnUiThread(Runnable {
            this.webView.loadUrl(url)
        })
    }

    /**
     * Loading and the loading indicator are stopped in every case. If there is no activity or no
     * focused view, the method returns after these two steps.
     */
    public override fun hideKeyboardAndStopLoading() {
        this.webView.stopLoading()
        this.hideLoading()
        var context = this.getActivity()
        if (context == null) {
            return
        }
        var view = context.getCurrentFocus()
        if (view == null) {
            return
        }
        g.h0(view)
        // If the focused view was the WebView, clearing focus lets the next press pass
        // FocusOnTouchListener's hasFocus check and request focus again.
        view.clearFocus()
    }

    public override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = view.findViewById<WebView>(R.id.checkout_webview) as WebView
        webView.setWebViewClient(CheckoutWebViewClient(this.getPresenter() as CheckoutWebListener))
        // The page must call this object by the exact name "CheckoutHandler"; changing the string
        // breaks the page's calls into the presenter.
        webView.addJavascriptInterface(CheckoutHandler(this.getPresenter() as CheckoutHandlerListener), "CheckoutHandler")

        webView.setOnTouchListener(this.touchListener)
        var webSettings = webView.getSettings()
        // With multiple windows off, new-window requests from the page load in this same WebView.
        webSettings.setSupportMultipleWindows(false)
        webSettings.setJavaScriptEnabled(true)
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)

        // Form saving is turned off and stored form data is cleared, so entries from earlier
        // sessions are not offered back in this page.
        webView.getSettings().setSaveFormData(false)
        webView.clearFormData()
        webView.setWebChromeClient(CheckoutChromeClient())
        webSettings.setGeolocationEnabled(true)

        this.webView = webView

        // navController is inherited from StateFragment and is set only once the view exists.
        this.navController = NavHostFragment.findNavController(this)
    }

    public override fun openInBrowser(url : String?) {
        OpenInBrowserAlert.show(this.requireActivity(), url)
    }

    /**
     * The result intent always sets "isClearStack" to true, carries the rate-dialog flag, and is
     * set with result code -1 before the activity finishes.
     */
    public override fun finishWithResult(shouldShowRateDialog : Boolean) {
        var activity = this.getActivity()
        if (activity == null) {
            return
        }
        val intent = Intent()
        intent.putExtra("isClearStack", true)
        intent.putExtra("INTENT_EXTRAS_SHOULD_SHOW_RATE_DIALOG", shouldShowRateDialog)
        activity.setResult(-1, intent)

        activity.finish()
    }

    public override fun runWhenReady(runnable : Runnable) {
        // The runnable runs only if isReady() is true at call time, with ready() called first;
        // when not ready, it is dropped, not queued.
        if (this.isReady()) {
            this.ready()
            runnable.run()
        }
    }

    public override fun onDestroyView() {
        super.onDestroyView()
    }

    public override fun finishOnUiThread() {
        var activity = this.getActivity()
        if (activity == null) {
            return
        }

        activity.runOnUiThread(FinishActivityRunnable(activity))
    }

    /**
     * Lets the Dagger component fill this fragment's injected members.
     */
    public override fun injectComponent(componentNew : CheckoutComponent) {
        componentNew.inject(this)
    }
}
