package com.renlelio.android.checkout

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.core.content.IntentCompat
import androidx.test.core.app.ApplicationProvider
import com.auth0.android.provider.WebAuthProvider
import com.renlelio.android.checkout.CheckoutSteps.checkout
import com.renlelio.android.start.StartPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Up to the sign-in service: a guest's checkout opens on the web sign-in (Auth0, not rebuilt: it signs no
 * one in) at its checkout page, offering the guest's way on, whose link back is CheckoutJobTest's.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutSignInJobTest {
    /** The device's browser, in which the SDK opens the web sign-in; without one the screen offers "Retry". */
    private fun browser() {
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.chrome"; name = "Browser" } }
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>().packageManager)
            .addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com")), browser)
    }

    /** The checkout's sign-in: the SDK's authentication activity it starts. */
    private fun signIn(checkout: Activity): Intent {
        val started = shadowOf(checkout.application)
        var intent: Intent? = null
        repeat(100) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            intent = intent ?: started.nextStartedActivity
            Thread.sleep(20)
        }
        assertEquals("com.auth0.android.provider.AuthenticationActivity", intent!!.component?.className)
        return intent!!
    }

    @Test
    fun aGuestsCheckoutOpensTheWebSignInAtItsCheckoutPageWithTheGuestWayOn() {
        browser()
        val page = IntentCompat.getParcelableExtra(signIn(checkout()), "com.auth0.android.EXTRA_AUTHORIZE_URI", Uri::class.java)!!
        assertEquals("https://account.shop.example/authorize", page.buildUpon().clearQuery().build().toString())
        assertEquals(
            listOf("checkout_native", "openjlapp://account.shop.example/android/com.shop.app/callback/guest"),
            listOf("initialScreen", "guest_checkout_url").map { page.getQueryParameter(it) }
        )
    }

    @Test
    fun comingBackFromTheWebSignInWithoutSigningInClosesTheCheckout() {
        browser()
        val checkout = checkout()
        signIn(checkout)
        // what the SDK's activity hands back when the shopper returns from the page with no result
        WebAuthProvider.resume(Intent())
        StartPath.next(checkout, seconds = 1)
        assertTrue(checkout.isFinishing)
    }
}
