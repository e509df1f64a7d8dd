package com.renlelio.android.instore

import android.app.Activity
import android.net.Uri
import com.renlelio.android.R
import com.renlelio.android.start.StartPath
import com.renlelio.android.store.StoreFinderJobsTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * From the start: a product page's "check stock in store" (its lower rows: a taller window) asks for the
 * location; refused, the check lists the shops round the default location that hold the product, from the
 * stand-in's stock (the sofa: 3 at Bristol, 2 at Cheltenham, 1 at Oxford, none in London or Cardiff). A shop of
 * the list opens its details, whose reserve button opens the reservation form for the product at that shop; an empty
 * form is refused, a refusal of the stand-in (stock sold meanwhile) shows its reason, the filled form sends the reservation
 * to the stand-in, and the success page shows its reference.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class CheckStockJobTest {

    /** The sofa's product page, its stock check, the location refused: the list of shops. */
    private fun stockCheck(): Activity {
        val screen = StartPath.next(StartPath.home(Uri.parse("https://www.shop.example/oakleaf/navy/p1001")), seconds = 3)
        StartPath.click(screen, "Check store stock")
        StartPath.next(screen, seconds = 2)
        StoreFinderJobsTest.refuseLocation(screen)
        return screen
    }

    @Test
    fun theStockCheckListsTheShopsThatHoldTheProduct() {
        val screen = stockCheck()
        val shops = StartPath.screen(screen)
        assertTrue(shops, listOf("Hartwell Two Seater Sofa", "Bristol Cabot Circus", "Cheltenham", "Oxford Westgate").all { it in shops })
        assertTrue(shops, "London Oxford Street" !in shops && "Cardiff" !in shops)
    }

    @Test
    fun aShopOfTheListOpensItsReservationFormWhichSendsTheReservation() {
        val screen = stockCheck()
        StartPath.click(screen, "Oxford Westgate")
        StartPath.next(screen, seconds = 3)
        assertTrue(StartPath.screen(screen), "01865 000 103" in StartPath.screen(screen))
        // the shop's reserve button (the stand-in's reservation settings enable the shop)
        StartPath.click(screen, "Reserve and collect")
        StartPath.next(screen, seconds = 3)
        assertEquals(R.id.reservationFragment, StartPath.navigation(screen).currentDestination?.id)
        val form = StartPath.screen(screen)
        assertTrue(form, "for Hartwell Two Seater Sofa, Navy" in form && "Oxford Westgate" in form)
        // an empty form is refused: each field shows its error
        StartPath.click(screen, "Send request")
        val refused = StartPath.screen(screen)
        assertTrue(refused, listOf("Please enter a first name", "Please enter a valid email address", "Please enter a valid phone number", "Please enter a valid postcode").all { it in refused })
        mapOf(R.id.customerName to "Ann Reader", R.id.customerEmail to "ann@example.com", R.id.phoneNumber to "07700 900123",
            R.id.postcodeInput to "OX1 1AA").forEach { (field, text) -> StartPath.type(screen, text, id = field) }
        // the sofa sold out meanwhile: the stand-in refuses with its code, and the form says why
        val sofa = StubServer.store().product("5001")
        sofa.addProperty("stock", 0)
        StartPath.click(screen, "Send request")
        StartPath.next(screen, seconds = 3)
        assertTrue(StartPath.screen(screen), "There could not be enough stock" in StartPath.screen(screen))
        sofa.addProperty("stock", 3)
        StartPath.click(screen, "Send request")
        StartPath.next(screen, seconds = 3)
        val done = StartPath.screen(screen)
        assertTrue(done, Regex("res-\\d+").containsMatchIn(done) && "ann@example.com" in done && "Your shop: Oxford Westgate" in done)
    }
}
