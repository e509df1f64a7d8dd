package com.renlelio.android.account

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.renlelio.android.R
import com.renlelio.android.order.OrdersJobsTest
import com.renlelio.android.start.StartPath
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/**
 * Job 36: from the signed-in hub, Contact details shows the customer (GET v3/customer): contact address, e-mail and
 * birthday; the address's edit lists the saved addresses, and the one picked there becomes the contact address
 * (PUT v3/customer/addresses/{addressID}), which the details then show.
 */
@RunWith(RobolectricTestRunner::class)
class PersonalDetailsTest {
    @Test
    fun anotherSavedAddressPickedBecomesTheContactAddress() {
        AccountViewModels.signIn()
        val home = StartPath.home()
        StubServer.store().customer.getAsJsonArray("addresses").add(JsonParser.parseString("""{"identifier": "addr-2", "domesticId": "",
            "title": "Mr", "firstName": "Alex", "lastName": "Taylor", "street1": "9 Elm Road", "street2": "", "street3": "", "country": "GB",
            "townOrCity": "Leeds", "postcode": "LS1 2AB", "mobileNumber": "07700900456", "alternativeNumber": "", "county": "",
            "isContact": false, "isDefaultDelivery": false, "isPayment": false}"""))
        StartPath.tab(home, "Account")
        StartPath.click(home, "Contact details")
        OrdersJobsTest.shows(home, "Ms Sam Taylor", "12 Orchard Lane", "sam.taylor@example.com")
        StartPath.clickTag(home, "TestTag_PersonalDetails_editAddress")
        OrdersJobsTest.shows(home, "9 Elm Road, Leeds")
        select(home, "9 Elm Road, Leeds")
        OrdersJobsTest.shows(home, home.getString(R.string.contact_address_select_confirm_action_button_text))
        StartPath.click(home, home.getString(R.string.contact_address_select_confirm_action_button_text))
        OrdersJobsTest.shows(home, "Mr Alex Taylor", "9 Elm Road", "LS1 2AB")
        val contact = StubServer.store().customer.getAsJsonArray("addresses").map { it.asJsonObject }.filter { it["isContact"].asBoolean }
        assertEquals(listOf("addr-2"), contact.map { it["identifier"].asString })
    }

    /** Taps the select radio of the list row whose address starts with [text]. */
    private fun select(home: Activity, text: String) {
        fun find(view: View): View? = if (view is TextView && view.text.startsWith(text)) view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        var row = find(home.window.decorView)!!
        while (row.parent !is RecyclerView) row = row.parent as View
        fun radio(view: View): View? = view as? CompoundButton
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { radio(group.getChildAt(it)) } }
        radio(row)!!.performClick()
    }
}
