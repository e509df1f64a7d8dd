package com.renlelio.android.sign_in

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import androidx.core.content.IntentCompat
import com.renlelio.android.start.StartPath
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Up to the sign-in service: Login on the Account tab opens the Auth0 sign-in page (the SDK's authentication
 * activity with the tenant's authorize address, the app's client, connection, scope and audience) in the device's
 * browser. The sign-in service itself is not rebuilt, so the test stops at that gate.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @Test
    fun loginOpensTheSignInPage() {
        val home = StartPath.home()
        // The device has a browser the sign-in page opens in.
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.chrome"; name = "Browser" } }
        shadowOf(home.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com")), browser)
        val account = StartPath.tab(home, "Account")
        StartPath.click(account, "Login")
        val started = shadowOf(home.application)
        var intent: Intent? = null
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            intent = intent ?: started.nextStartedActivity
            Thread.sleep(20)
        }
        assertEquals("com.auth0.android.provider.AuthenticationActivity", intent!!.component?.className)
        val page = IntentCompat.getParcelableExtra(intent!!, "com.auth0.android.EXTRA_AUTHORIZE_URI", Uri::class.java)!!
        assertEquals("https://account.shop.example/authorize", page.buildUpon().clearQuery().build().toString())
        assertEquals(
            listOf("android-app", "login_native", "ATG", "openid profile email offline_access", "https://api.shop.example"),
            listOf("client_id", "initialScreen", "connection", "scope", "audience").map { page.getQueryParameter(it) }
        )
        assertEquals("openjlapp://account.shop.example/android/com.renlelio.android/callback", page.getQueryParameter("redirect_uri"))
    }
}
