package com.renlelio.android.account

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.renlelio.android.R
import com.renlelio.android.order.OrdersJobsTest
import com.renlelio.android.start.StartPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/**
 * From the signed-in hub, the Address book's Add address opens the address form; a postcode typed into its
 * lookup finds the stand-in's postal addresses (GET v1/address-lookup/suggestions[/{id}]), the one picked fills the form,
 * and Save with a name and number adds it to the address book (POST v3/customer/addresses), which lists it; a saved
 * address's menu deletes it (DELETE v3/customer/addresses/{id}), edits it or makes it the delivery address.
 */
@RunWith(RobolectricTestRunner::class)
class AddressBookTest {
    /** The address form with the address picked by its postcode, typed as the keyboard does: each letter looks it up. */
    private fun formWithAPickedAddress(): Activity {
        val home = AccountViewModels.hub()
        StartPath.click(home, "Address book")
        OrdersJobsTest.shows(home, home.getString(R.string.menu_add_address))
        StartPath.click(home, home.getString(R.string.menu_add_address))
        OrdersJobsTest.shows(home, home.getString(R.string.save))
        StartPath.type(home, "OX2", field = "Postcode or address")
        StartPath.type(home, "OX2 0AL", field = "Postcode or address")
        OrdersJobsTest.shows(home, "3 Mill Street, Oxford", "5 Mill Street, Oxford")
        // the second lookup's addresses replace the first's: each is listed once
        assertEquals(2, home.findViewById<RecyclerView>(R.id.address_suggestion_view_recycler_view).adapter!!.itemCount)
        StartPath.click(home, "3 Mill Street, Oxford, OX2 0AL")
        OrdersJobsTest.shows(home, "3 Mill Street", "Oxfordshire", "OX2 0AL")
        return home
    }

    @Test
    fun anAddressFoundByItsPostcodeIsAddedToTheAddressBook() {
        val home = formWithAPickedAddress()
        StartPath.type(home, "Alex", field = "First name")
        StartPath.type(home, "Taylor", field = "Last name")
        StartPath.type(home, "07700900123", field = "Mobile number")
        StartPath.click(home, home.getString(R.string.save))
        // back on the address book, which lists what the stand-in now holds
        OrdersJobsTest.shows(home, "Ms Sam Taylor", "Alex Taylor", "3 Mill Street, Oxford, Oxfordshire")
    }

    /** A new address is the contact address: the form's contact switch is on, and a tap leaves it on. */
    @Test
    fun aNewAddressKeepsItsContactSwitchOn() {
        val home = AccountViewModels.hub()
        StartPath.click(home, "Address book")
        OrdersJobsTest.shows(home, home.getString(R.string.menu_add_address))
        StartPath.click(home, home.getString(R.string.menu_add_address))
        OrdersJobsTest.shows(home, "My contact address")
        StartPath.click(home, "My contact address")
        assertTrue(home.findViewById<View>(R.id.switch_first).findViewById<SwitchCompat>(R.id.jl_switch_switch).isChecked)
    }

    @Test
    fun anAddressWithoutANameOrNumberStaysOnTheFormWithItsErrors() {
        val home = formWithAPickedAddress()
        StartPath.click(home, home.getString(R.string.save))
        OrdersJobsTest.shows(home, "Please enter a first name", "Please enter a last name", "Please enter a mobile number")
    }

    /** The address book with the menu of the saved address [id] opened by its row's icon (tagged with the identifier). */
    private fun menuOf(id: String): Activity {
        val home = AccountViewModels.hub()
        StartPath.click(home, "Address book")
        OrdersJobsTest.shows(home, "Ms Sam Taylor", "Mr Chris Taylor")
        home.window.decorView.findViewWithTag<View>("testTag-firstName $id").performClick()
        OrdersJobsTest.shows(home, home.getString(R.string.delete))
        return home
    }

    private fun storedAddress(id: String) =
        StubServer.store().customer.getAsJsonArray("addresses").map { it.asJsonObject }.first { it["identifier"].asString == id }

    /** A saved address's icon opens its menu, whose Delete, once confirmed, removes it from the stand-in and the book. */
    @Test
    fun aSavedAddressIsDeletedFromItsMenu() {
        val home = menuOf("addr-2")
        StartPath.click(home, home.getString(R.string.delete))
        OrdersJobsTest.shows(home, home.getString(R.string.warning_dialog_title))
        StartPath.click(home, home.getString(R.string.delete))
        AccountViewModels.awaitMain { "Mr Chris Taylor" !in StartPath.screen(home) }
        assertFalse(StartPath.screen(home), "Mr Chris Taylor" in StartPath.screen(home))
        assertEquals(listOf("addr-1"), StubServer.store().customer.getAsJsonArray("addresses").map { it.asJsonObject["identifier"].asString })
    }

    /**
     * The menu's Edit opens the form with the address; a changed number makes Save tappable, and saved, the whole
     * address is sent (PUT v3/customer/addresses/{id}) and the book lists it with the new number.
     */
    @Test
    fun aSavedAddressIsEditedFromItsMenu() {
        val home = menuOf("addr-2")
        StartPath.click(home, home.getString(R.string.edit))
        OrdersJobsTest.shows(home, home.getString(R.string.k_change_address_lookup_button_text_edit_address), "221 Baker Street")
        StartPath.type(home, "07700900789", field = "Mobile number")
        StartPath.click(home, home.getString(R.string.save))
        OrdersJobsTest.shows(home, "Mr Chris Taylor", "07700900789")
        assertEquals("07700900789", storedAddress("addr-2")["mobileNumber"].asString)
    }

    /** The menu's Make it the delivery address moves the role to that address (PATCH v3/customer/addresses/{id}); the book lists it first. */
    @Test
    fun aSavedAddressIsMadeTheDeliveryAddressFromItsMenu() {
        val home = menuOf("addr-2")
        StartPath.click(home, "Make it the delivery address")
        AccountViewModels.awaitMain { StartPath.screen(home).run { indexOf("Mr Chris Taylor") in 0 until indexOf("Ms Sam Taylor") } }
        StartPath.screen(home).run { assertTrue(this, indexOf("Mr Chris Taylor") in 0 until indexOf("Ms Sam Taylor")) }
        assertEquals(listOf(true, false), listOf("addr-2", "addr-1").map { storedAddress(it)["isDefaultDelivery"].asBoolean })
    }
}
