package com.renlelio.android.account

import com.renlelio.android.R
import com.renlelio.android.order.OrdersJobsTest
import com.renlelio.android.start.StartPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/**
 * Job 41: from the signed-in hub, Payment details lists the saved cards (GET v1/customer/payment-cards); a card's menu
 * icon, then Remove, deletes it at the stand-in (DELETE v1/customer/payment-cards/{cardId}) and the list shows the rest.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentCardsTest {
    @Test
    fun aCardRemovedFromItsMenuLeavesTheSavedCards() {
        val home = AccountViewModels.hub()
        StartPath.click(home, "Payment details")
        OrdersJobsTest.shows(home, "************4242", "************5100")
        // the first card's menu icon, then its menu's Remove
        StartPath.click(home, home.getString(R.string.more))
        OrdersJobsTest.shows(home, home.getString(R.string.remove))
        StartPath.click(home, home.getString(R.string.remove))
        OrdersJobsTest.shows(home, "************5100")
        assertFalse(StartPath.screen(home), "************4242" in StartPath.screen(home))
        assertEquals(listOf("card-2"), StubServer.store().customer.getAsJsonArray("paymentCards").map { it.asJsonObject["identifier"].asString })
    }
}
