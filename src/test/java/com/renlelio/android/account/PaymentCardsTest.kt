package com.renlelio.android.account

import android.app.Activity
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
 * From the signed-in hub, Payment details lists the saved cards (GET v1/customer/payment-cards); a card's menu
 * icon, then Remove, asks to confirm; confirmed, the card is deleted at the stand-in (DELETE
 * v1/customer/payment-cards/{cardId}) and the list shows the rest; cancelled, both stay.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentCardsTest {
    /** The saved cards with the first card's menu opened by its icon and its Remove tapped: the dialog asks to confirm. */
    private fun removeFirstCard(): Activity {
        val home = AccountViewModels.hub()
        StartPath.click(home, "Payment details")
        OrdersJobsTest.shows(home, "************4242", "************5100")
        StartPath.click(home, home.getString(R.string.more))
        OrdersJobsTest.shows(home, home.getString(R.string.remove))
        StartPath.click(home, home.getString(R.string.remove))
        OrdersJobsTest.shows(home, home.getString(R.string.set_title))
        return home
    }

    private fun storedCards() = StubServer.store().customer.getAsJsonArray("paymentCards").map { it.asJsonObject["identifier"].asString }

    @Test
    fun aCardRemovedFromItsMenuAndConfirmedLeavesTheSavedCards() {
        val home = removeFirstCard()
        StartPath.click(home, home.getString(R.string.set_positive_button))
        AccountViewModels.awaitMain { "************4242" !in StartPath.screen(home) }
        OrdersJobsTest.shows(home, "************5100")
        assertFalse(StartPath.screen(home), "************4242" in StartPath.screen(home))
        assertEquals(listOf("card-2"), storedCards())
    }

    @Test
    fun eachSavedCardShowsItsExpiry() {
        val home = AccountViewModels.hub()
        StartPath.click(home, "Payment details")
        OrdersJobsTest.shows(home, "09/29", "03/28")
    }

    @Test
    fun aCancelledRemovalKeepsTheCard() {
        val home = removeFirstCard()
        StartPath.click(home, home.getString(R.string.get))
        OrdersJobsTest.shows(home, "************4242", "************5100")
        assertFalse(StartPath.screen(home), home.getString(R.string.set_title) in StartPath.screen(home))
        assertEquals(listOf("card-1", "card-2"), storedCards())
    }
}
