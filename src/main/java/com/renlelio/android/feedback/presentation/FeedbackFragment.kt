/*
 * Shows a feedback survey in a WebView under a Compose app bar, keeping one WebView per fragment
 * instance across view recreations. The WebView is built in onCreate, attached in onViewCreated,
 * detached in onDestroyView and destroyed in onDestroy, so the loaded page survives while only the
 * fragment's view is torn down. FeedbackWebViewClient passes page events back to the fragment:
 * onReceivedError sets loadFailed, and onPageFinished reads it to show an error dialog and then
 * clears it. Links inside the page go to the WebView itself, an external browser, or other apps
 * through intents.
 */
package com.renlelio.android.feedback.presentation

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import annotations.Injectable
import app.compose.setLambdaContent
import app.feedback.BackPressClickListener
import app.feedback.FeedbackHiltBase
import app.tracking.CoreTrackerHolder
import app.ui.compose2.JLAppBar

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.renlelio.android.feedback.R
import com.renlelio.android.feedback.databinding.FragmentFeedbackBinding
import com.renlelio.android.ui.views.dialogs.ThemedAlertDialogBuilder

import javax.inject.Inject

class FeedbackFragment :
    FeedbackHiltBase(R.layout.fragment_feedback) {

    override val title: String
        get() = getString(R.string.account_app_feedback_title)

    @Inject
    lateinit var feedbackTracker: CoreTrackerHolder

    /**
     * Lives from onCreate to onDestroy, longer than any single view, so it must be re-parented
     * each time the view is recreated.
     */
    private lateinit var mWebView: WebView

    /**
     * Written by onReceivedError and consumed by the next onPageFinished.
     */
    private var loadFailed = false

    private val binding: FragmentFeedbackBinding by viewBinding(CreateMethod.BIND)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mWebView = WebView(requireContext())
    }

    override fun onDestroy() {
        // Called only here, after the view is gone, since the same WebView is reused by every view
        // created for this fragment.
        mWebView.destroy()
        super.onDestroy()
    }
    
    override fun onDestroyView() {
        // A view may have only one parent, so without detaching here, addView in the next
        // onViewCreated would throw.
        binding.rootLayout.removeView(mWebView)
        super.onDestroyView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.setLambdaContent {
            JLAppBar()
        }
        binding.rootLayout.addView(mWebView)

        // Logged on every view creation, including returns from the back stack, not only the first
        // load.
        feedbackTracker.coreTracker.logEventWithParams("jl:account:app feedback", "account", "page overlay")

        // Configures and loads only when this WebView has not loaded anything yet.
        if (mWebView.url == null) {
            // Clear any existing cookies before loading the survey
            CookieManager.getInstance().removeAllCookie()
            mWebView.webChromeClient = WebChromeClient()
            mWebView.webViewClient = FeedbackWebViewClient()

            with(mWebView.settings) {
                setSupportMultipleWindows(false)
                setRenderPriority(WebSettings.RenderPriority.HIGH)
                javaScriptEnabled = true
                domStorageEnabled = true
            }

            // Restrict saving form data and clear already saved data
            mWebView.settings.saveFormData = false
            mWebView.clearFormData()

            // If the package info can't be read or the activity is gone, version is null and the
            // URL template inserts the text null.
            val version = try {
                activity?.let { activity ->
                    activity.packageManager.getPackageInfo(activity.packageName, 0).versionName
                }

            } catch (e: PackageManager.NameNotFoundException) {
                null
            }

            mWebView.loadUrl("https://edigitalsurvey.com/survey/enter/s/SURVEY_ID/data2/$version")
        }
    }


    /**
     * Inner so it can read and reset loadFailed and call the fragment's startActivity and
     * requireContext.
     */
    inner class FeedbackWebViewClient : WebViewClient() {

        override fun onPageStarted(
            view: WebView?,
            url: String?,
            favicon: Bitmap?
        ) {
            super.onPageStarted(view, url, favicon)
            navigationHost?.clearSelection()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            navigationHost?.refresh()
            // isAdded guards requireContext, which throws once the fragment is detached; a failed
            // load shows the dialog once, then the flag resets.
            if (loadFailed && isAdded) {
                with(ThemedAlertDialogBuilder(requireContext())) {
                    setMessage(R.string.common_processing_fail)
                    setPositiveButton(
                        R.string.common_message_generic_ok,
                        BackPressClickListener(this@FeedbackFragment)
                    )
                    show()
                }
                loadFailed = false
            }
            // Clicks the survey's submit button as soon as it gains focus
            val selectButtonId = "javascript:" +
                    "(function() { " +
                    "$(\".nav .btn.submit\").bind(\"focus\", function(){$(this).click();})" +
                    "})()"
            // Runs after every finished page, so the binding is applied again on each navigation;
            // it relies on the loaded page defining $.
            view?.loadUrl(selectButtonId)
        }

        @Injectable
        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            // Only records the failure; the dialog waits for onPageFinished so it appears once the
            // page has settled.
            loadFailed = true
        }

        @Injectable
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // Returning false lets the WebView handle a null URL itself.
            if (url == null) return false
            // Matching URLs leave the WebView and open through browserLauncher; returning true
            // stops the WebView loading them.
            var overrideLoad = url.startsWith("https://www.maruedr.com/") ||
                    url.startsWith("https://m.shop.example/customer-services/contact-us")
            if (overrideLoad) {
                activity?.also { activity ->
                    browserLauncher.openUrl(activity, url, true)
                }
            } else if (url.startsWith("http:") || url.startsWith("https:")) {
                // Not handled.
            } else {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: ActivityNotFoundException) {
                    // No installed app handles this scheme.
                }
                // Non-http schemes such as tel: are always marked handled, even when no app took
                // the intent, so the WebView never tries to load them.
                overrideLoad = true
            }
            // Other http and https URLs keep false and load inside the WebView.
            return overrideLoad
        }
    }
}
