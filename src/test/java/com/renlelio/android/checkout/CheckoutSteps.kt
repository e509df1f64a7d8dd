package com.renlelio.android.checkout

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.test.platform.app.InstrumentationRegistry
import com.renlelio.android.basket.BasketSteps.add
import com.renlelio.android.start.StartPath
import org.junit.Assert.assertEquals

/** The checkout's steps from the start, shared by its tests. */
object CheckoutSteps {
    /** Home, one item added, the Basket tab's Checkout: the checkout activity. */
    fun checkout(): Activity {
        val home = StartPath.home()
        add(home, "5004", 1)
        StartPath.tab(home, "Basket")
        StartPath.click(home, "Checkout")
        val checkout = StartPath.next(home, seconds = 5)
        assertEquals(CheckoutActivity::class.java, checkout.javaClass)
        return checkout
    }

    /** The web sign-in's way on for a guest: its guest link back into the checkout, with the e-mail given there. */
    fun goOnAsGuest(checkout: Activity): WebView {
        val link = Uri.parse("openjlapp://account.shop.example/android/com.shop.app/callback/guest?email=guest@example.com")
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(checkout, Intent(Intent.ACTION_VIEW, link))
        StartPath.next(checkout, seconds = 3)
        return checkout.findViewById(R.id.web_full)
    }
}
