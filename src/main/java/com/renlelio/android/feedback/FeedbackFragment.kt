package com.renlelio.android.feedback

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.NavHostFragment
import com.clarisite.mobile.Glassbox
import com.clarisite.mobile.exceptions.GlassboxRecordingException
import com.renlelio.android.R
import toolbar.ToolbarColorProvider
import di.AppComponentContract
import utils.ToastUtils
import feedbackui.FeedbackPresenterContract
import feedbackui.FeedbackState
import injection.FeedbackPresenter
import injection.FeedbackView
import binding.ViewBindingHolder
import alerts.AlertDialogBuilder
import java.util.UUID
import javax.inject.Inject
import base.BaseFragment
import base.DataProvider

class FeedbackFragment : BaseFragment<FeedbackPresenterContract, Any, FeedbackState, FeedbackView, ViewBindingHolder>() {

    lateinit var webViewContainer: ConstraintLayout
    lateinit var webView: WebView

    private var pageLoadFailed: Boolean = false

    @Inject
    lateinit var toolbarColorProvider: ToolbarColorProvider

    override fun getLayoutId(): Int {
        return R.layout.fragment_feedback
    }

    override fun setView(view: FeedbackView?) {
        // A null view is ignored, so the fragment is then never attached.
        view?.attachFragment(this)
    }

    override fun createPresenter(
        dataProvider: DataProvider,
        appComponentContract: AppComponentContract
    ): FeedbackView {
        return FeedbackPresenter(appComponentContract)
    }

    override fun runWhenActive(runnable: Runnable?) {
        // While the view is inactive the runnable is dropped, not queued.
        if (isViewActive()) runnable?.run()
    }

    override fun getToolbarColor(): Int {
        return toolbarColorProvider.getColor()
    }

    override fun getTitle(): String {
        return getString(R.string.leave_app_feedback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The WebView lives as long as the fragment and is re-attached to each new view
        webView = WebView(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        view?.let {
            webViewContainer = it.findViewById(R.id.feedbackWebViewContainer)
            // The same WebView instance is added to each new view's container. It must have no
            // parent at this point, which the removal in onDestroyView ensures.
            webViewContainer.addView(webView)
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the long-lived WebView so the next onCreateView can add it again; a view
        // already in a parent cannot be added to another.
        webViewContainer.removeView(webView);
    }

    override fun onDestroy() {
        super.onDestroy()
        webView.destroy()
    }

    override fun onResume() {
        super.onResume()
        reloadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = NavHostFragment.findNavController(this)

        // set up and load the page only when this WebView has not loaded it yet
        if (webView.url == null) {
            // clean up the cookies
            CookieManager.getInstance().removeAllCookie()
            webView.webChromeClient = WebChromeClient()
            webView.webViewClient = FeedbackWebViewClient()

            val settings = webView.settings
            settings.setSupportMultipleWindows(false)
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true

            // settings for no autofill
            webView.settings.saveFormData = false
            // Turning off saveFormData stops new entries; this call also removes any form data
            // stored earlier.
            webView.clearFormData()
            // Tracking is optional. A recording failure is only logged, and the page still loads.
            if (Glassbox.isStarted()) {
                try {
                    Glassbox.trackView(webView)
                } catch (glassboxRecordingException: GlassboxRecordingException) {
                    glassboxRecordingException.printStackTrace()
                }
            }

            // Stays null if there is no activity or the package lookup fails. The template then
            // writes the text "null" into the URL segment.
            var appVersion: String? = null
            try {
                val packageInfo = activity?.let {
                    it.packageManager.getPackageInfo(it.packageName, 0)
                }
                appVersion = packageInfo?.versionName
            } catch (e: PackageManager.NameNotFoundException) {
            }

            // The session id and a fresh random visitor id are appended only while Glassbox is
            // started; each load gets a new visitor id.
            webView.loadUrl(
                if (Glassbox.isStarted()) {
                    "https://edigitalsurvey.com/survey/enter/s/YOUR_SURVEY_ID/data2/$appVersion/session/${Glassbox.getSessionId()}/visitor/${UUID.randomUUID()}"
                } else {
                    "https://edigitalsurvey.com/survey/enter/s/YOUR_SURVEY_ID/data2/$appVersion"
                }
            )
        }
    }

    private inner class FeedbackWebViewClient : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Runs for failed loads too, so the loading indicator never stays up after an error.
            hideLoading()

            // The flag is set by onReceivedError. It is cleared after the dialog is shown, so each
            // failure produces one dialog.
            if (pageLoadFailed) {
                // Show dialog if feedback page fails to load
                val dialogBuilder: AlertDialogBuilder =
                    AlertDialogBuilder(requireContext(), true)
                dialogBuilder.setMessage(R.string.feedback_unavailable_message)
                // Dismissing the dialog in any way leaves the feedback screen.
                dialogBuilder.dismissListener = {
                    // Close the feedback screen
                    navController.popBackStack()
                }

                val alertDialog = dialogBuilder.create()
                alertDialog.show()
                pageLoadFailed = false
            }

            // bind the submit button's focus event to a click
            view?.loadUrl(
                "javascript:(function() { $(\".nav .btn.submit\").bind(\"focus\", function(){$(this).click();})})()"
            )
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            showLoading()
        }

        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            // Only records the failure; the dialog is raised later, in onPageFinished.
            pageLoadFailed = true
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            url?.let {
                // These URLs are never loaded. Returning true cancels navigation, and the URL is
                // only shown as a toast.
                if (url.startsWith("https://www.maruedr.com/") || url.startsWith("https://m.retailer.example/customer-services/contact-us")) {
                    activity?.let {
                        ToastUtils.showToast(it, url)
                    }
                    return true
                } else if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    // Open links that don't start with http in external apps
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: ActivityNotFoundException) {
                    }
                    return true
                } else {
                    // Disable or add further URL interception here
                    return false
                }
            }
            // A null URL is left to the WebView's default handling.
            return false
        }
    }
}
