/*
 * Calls the web checkout's JavaScript bridge as its page would and checks the reply the web view
 * is told to run.
 */
package com.renlelio.android.checkout

import app.googlepay.GooglePayJsBridge
import com.renlelio.android.checkout.CheckoutSteps.checkout
import com.renlelio.android.checkout.CheckoutSteps.goOnAsGuest
import com.renlelio.android.start.StartPath
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** From the start: the web checkout's page asks whether Google Pay can pay; the stand-in answers it can't. */
@RunWith(RobolectricTestRunner::class)
class GooglePayJobTest {
    @Test
    fun theCheckoutPageHearsThatGooglePayCannotPay() {
        val checkout = checkout()
        val webView = goOnAsGuest(checkout)
        (shadowOf(webView).getJavascriptInterface("CheckoutHandler") as GooglePayJsBridge).canMakeGooglePayPayments("{}")
        StartPath.next(checkout, seconds = 1)
        // The reply goes back by loading a javascript: URL, so the last loaded URL carries the
        // answer false.
        assertEquals("javascript:checkout.setCanMakeGooglePayPayments(false)", shadowOf(webView).lastLoadedUrl)
    }
}
