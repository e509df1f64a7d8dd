package com.renlelio.android.account

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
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
 * From the signed-in hub, Contact details shows the customer as the stand-in holds them (GET v3/customer): the
 * contact address with its name and number, and the e-mail; the address's edit picks another saved address as it.
 */
@RunWith(RobolectricTestRunner::class)
class PersonalDetailsTest {
    @Test
    fun theContactDetailsShowTheCustomersContactAddressAndEmail() {
        val home = AccountViewModels.hub()
        StartPath.click(home, "Contact details")
        OrdersJobsTest.shows(home, "Ms Sam Taylor", "12 Orchard Lane", "BS1 4DJ", "07700900123", "sam.taylor@example.com")
    }

    /**
     * The address's edit lists the saved addresses, each with its Select, and ends with Use this address (below the
     * fold with two addresses: scrolled to, as a swipe does), which makes the one selected the contact address
     * (PUT v3/customer/addresses/{id}) and goes back to the contact details.
     */
    @Test
    fun anotherSavedAddressSelectedBecomesTheContactAddress() {
        val home = anotherAddressSelected()
        StartPath.click(home, "Use this address")
        OrdersJobsTest.shows(home, "Mr Chris Taylor", "221 Baker Street", "sam.taylor@example.com")
        assertFalse(StartPath.screen(home), "Ms Sam Taylor" in StartPath.screen(home))
    }

    /** A contact address whose save fails (the stand-in gone) puts up the error view, with its retry. */
    @Test
    fun aFailedContactAddressSaveShowsTheError() {
        val home = anotherAddressSelected()
        StubServer.stop()
        StartPath.click(home, "Use this address")
        val error = home.findViewById<View>(R.id.no_internet)
        AccountViewModels.awaitMain { error.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, error.visibility)
    }

    /** The contact address's edit, with Mr Chris Taylor's address selected and Use this address scrolled to. */
    private fun anotherAddressSelected(): Activity {
        val home = AccountViewModels.hub()
        StartPath.click(home, "Contact details")
        OrdersJobsTest.shows(home, "Ms Sam Taylor")
        StartPath.clickTag(home, "TestTag_PersonalDetails_editAddress")
        OrdersJobsTest.shows(home, "Mr Chris Taylor")
        StartPath.click(home, "Select", within = "Mr Chris Taylor")
        home.findViewById<RecyclerView>(R.id.recycler_view_addresses).run { scrollToPosition(adapter!!.itemCount - 1) }
        OrdersJobsTest.shows(home, "Use this address")
        return home
    }
}
