/*
 * Takes one basket item through checkout as a guest and checks the stub server's single order, the
 * URL the web view loaded for it, and that the basket is emptied.
 */
package com.renlelio.android.checkout

import com.renlelio.android.basket.BasketSteps.basket
import com.renlelio.android.checkout.CheckoutSteps.checkout
import com.renlelio.android.checkout.CheckoutSteps.goOnAsGuest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** From the start: a guest's checkout hands the basket over and opens the URL the stand-in returns. */
@RunWith(RobolectricTestRunner::class)
class CheckoutJobTest {
    @Test
    fun aGuestsCheckoutHandsTheBasketOverAndOpensTheReturnedUrl() {
        val webView = goOnAsGuest(checkout())
        val order = StubServer.store().orders.single()
        val url = "https://" + StubServer.baseUrl().removePrefix("http://").removeSuffix("/") + "/checkout/" + order.get("id").asString
        val loaded = shadowOf(webView).lastLoadedUrl
        assertTrue(loaded, loaded.startsWith("$url?env=checkout"))
        assertEquals("5004", order.getAsJsonArray("items")[0].asJsonObject.get("skuId").asString)
        assertEquals(emptyMap<String, Int>(), basket())
    }
}
