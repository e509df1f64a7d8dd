package com.renlelio.android.help_and_contact

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.renlelio.android.R
import com.renlelio.android.basket.BasketSteps
import com.renlelio.android.checkout.CheckoutSteps
import com.renlelio.android.start.StartPath
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * From the start, through the Account tab's menu (its lower rows: a taller window): help and
 * contact lists its options and opens a web content page from the stand-in's site in the app's web view, and
 * back leaves the page; app feedback opens the survey for this version of the app. A checkout that ends on the
 * shop's order confirmation hands home back an order, and home opens the rate-the-app sheet over its home tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class HelpAndFeedbackTest {

    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view.takeIf { it.isShown }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    private fun loadedUrl(activity: Activity): String =
        shadowOf(webView(activity.window.decorView) ?: error(StartPath.screen(activity))).lastLoadedUrl

    @Test
    fun helpAndContactOpensASecurityPageFromTheSite() {
        val screen = StartPath.tab(StartPath.home(), "Account")
        StartPath.click(screen, "Help and contact")
        StartPath.next(screen, seconds = 2)
        val menu = StartPath.screen(screen)
        assertTrue(menu, "Frequently asked questions" in menu && "Security and privacy" in menu)

        StartPath.click(screen, "Security and privacy")
        StartPath.next(screen, seconds = 2)
        val url = loadedUrl(screen)
        assertTrue(url, url.startsWith(StubServer.baseUrl() + "customer-services/security-and-privacy?s_appdroid=1"))
        val page = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.string()
        assertTrue(page, page.contains("<h1>Security and privacy</h1>"))

        screen.onBackPressed()
        StartPath.next(screen, seconds = 2)
        assertTrue(StartPath.screen(screen), "Frequently asked questions" in StartPath.screen(screen))
    }

    @Test
    fun appFeedbackOpensTheSurveyForThisVersion() {
        val screen = StartPath.tab(StartPath.home(), "Account")
        StartPath.click(screen, "App feedback")
        StartPath.next(screen, seconds = 2)
        val version = screen.packageManager.getPackageInfo(screen.packageName, 0).versionName
        assertEquals("https://edigitalsurvey.com/survey/enter/s/SURVEY_ID/data2/$version", loadedUrl(screen))
    }

    @Test
    fun aFinishedCheckoutReturnsHomeWithTheRateSheet() {
        val home = StartPath.home()
        BasketSteps.add(home, "5004", 1)
        StartPath.tab(home, "Basket")
        StartPath.click(home, "Checkout")
        val checkout = StartPath.next(home, seconds = 5)
        val web = CheckoutSteps.goOnAsGuest(checkout)
        // the stand-in's checkout page links to the order confirmation; the web view asks its client about a tapped link
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://www.store.example/order-confirmation")
        assertTrue(checkout.isFinishing)
        // Android hands the finished checkout's result to home
        shadowOf(home).receiveResult(checkout.intent, shadowOf(checkout).resultCode, shadowOf(checkout).resultIntent)
        StartPath.next(home, seconds = 2)
        assertEquals(R.id.slidingFeedbackDialogFragment, StartPath.navigation(home).currentDestination?.id)
        assertTrue(StartPath.screen(home), "Dialog sliding feedback cancel" in StartPath.screen(home))
    }
}
