package com.renlelio.android.checkout

import android.net.Uri
import com.renlelio.android.basket.BasketSteps.add
import com.renlelio.android.checkout.CheckoutSteps.goOnAsGuest
import com.renlelio.android.start.StartPath
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * From the start: the product page's express checkout puts the product alone in a basket of its own,
 * which the checkout hands over; the shopper's basket stays as it was.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class ExpressCheckoutJobTest {
    @Test
    fun expressCheckoutHandsOverTheProductAloneAndKeepsTheBasket() {
        val home = StartPath.home(Uri.parse("https://www.shop.example/oakleaf/navy/p1001"))
        add(home, "5004", 1)
        StartPath.click(home, "Express checkout")
        val checkout = StartPath.next(home, seconds = 8)
        assertEquals(CheckoutActivity::class.java, checkout.javaClass)
        goOnAsGuest(checkout)
        val order = StubServer.store().orders.single()
        assertEquals("5001", order.getAsJsonArray("items").single().asJsonObject.get("skuId").asString)
        assertEquals(listOf(mapOf("5004" to 1)), StubServer.store().baskets.values.filter { it.isNotEmpty() })
    }
}
