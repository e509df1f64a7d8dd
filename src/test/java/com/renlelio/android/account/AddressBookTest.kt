package com.renlelio.android.account

import com.renlelio.android.R
import com.renlelio.android.order.OrdersJobsTest
import com.renlelio.android.start.StartPath
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/**
 * Job 40: from the signed-in hub, the Address book's Add address opens the address form; a postcode typed into its
 * lookup finds the stand-in's postal addresses (GET v1/address-lookup/suggestions[/{id}]), the one picked fills the
 * form, and saved with a name and number it joins the address book (POST v3/customer/addresses).
 */
@RunWith(RobolectricTestRunner::class)
class AddressBookTest {
    @Test
    fun anAddressFoundByItsPostcodeIsSavedToTheAddressBook() {
        val home = AccountViewModels.hub()
        StartPath.click(home, "Address book")
        OrdersJobsTest.shows(home, home.getString(R.string.menu_add_address))
        StartPath.click(home, home.getString(R.string.menu_add_address))
        OrdersJobsTest.shows(home, home.getString(R.string.save))
        AccountViewModels.type(home, R.id.textInputComposite1, "OX2 0AL")
        OrdersJobsTest.shows(home, "3 Mill Street, Oxford", "5 Mill Street, Oxford")
        StartPath.click(home, "3 Mill Street, Oxford, OX2 0AL")
        OrdersJobsTest.shows(home, "3 Mill Street", "Oxford")
        AccountViewModels.type(home, R.id.textInputComposite2, "Sam")
        AccountViewModels.type(home, R.id.textInputComposite3, "Taylor")
        AccountViewModels.type(home, R.id.textInputComposite4, "07700900123")
        StartPath.click(home, home.getString(R.string.save))
        OrdersJobsTest.shows(home, "12 Orchard Lane, Bristol", "3 Mill Street, Oxford")
        val addresses = StubServer.store().customer.getAsJsonArray("addresses").map { it.asJsonObject }
        assertEquals(listOf("BS1 4DJ", "OX2 0AL"), addresses.map { it["postcode"].asString })
        assertEquals("3 Mill Street", addresses.last()["street1"].asString)
    }
}
