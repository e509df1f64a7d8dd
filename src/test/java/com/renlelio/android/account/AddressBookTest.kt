package com.renlelio.android.account

import com.renlelio.android.account.address_book.AddressBookViewModel
import com.renlelio.android.account.address_form.AddressFormViewModel
import com.renlelio.android.account.address_form.AddressFormViewModel.ViewState.ShowAddressForm
import app.text.AddressSuggestionItem
import com.renlelio.android.core.models.AddressModel
import com.renlelio.android.R
import com.renlelio.android.order.OrdersJobsTest
import com.renlelio.android.start.StartPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 40: a postcode looked up in the address form finds the stand-in's postal addresses; the picked one, saved,
 * joins the address book (GET/POST v3/customer/addresses, GET v1/address-lookup/suggestions[/{id}]).
 */
@RunWith(RobolectricTestRunner::class)
class AddressBookTest {
    /**
     * From the signed-in hub, the Address book's Add address opens the address form; a postcode typed into its lookup
     * lists the stand-in's postal addresses, and the one picked fills the form's address fields.
     */
    @Test
    fun aPostcodeLookedUpFromTheAddressBookFillsTheForm() {
        val home = AccountViewModels.hub()
        StartPath.click(home, "Address book")
        OrdersJobsTest.shows(home, home.getString(R.string.menu_add_address))
        StartPath.click(home, home.getString(R.string.menu_add_address))
        OrdersJobsTest.shows(home, home.getString(R.string.save))
        StartPath.type(home, "OX2 0AL", id = R.id.textInputComposite1)
        OrdersJobsTest.shows(home, "3 Mill Street, Oxford", "5 Mill Street, Oxford")
        StartPath.click(home, "3 Mill Street, Oxford, OX2 0AL")
        OrdersJobsTest.shows(home, "3 Mill Street", "Oxfordshire", "OX2 0AL")
    }

    @Test
    fun anAddressFoundByItsPostcodeIsSavedToTheAddressBook() {
        val form = AccountViewModels.create(AddressFormViewModel::class.java)
        form.getAddressSuggestion(mapOf("OX2 0AL" to ""))
        AccountViewModels.awaitMain { (form.uiState.value as ShowAddressForm).addresses.isNotEmpty() }
        val found = (form.uiState.value as ShowAddressForm).addresses.filterIsInstance<AddressSuggestionItem>()
        assertEquals(listOf("3 Mill Street, Oxford", "5 Mill Street, Oxford"), found.map { it.text })
        form.onSelectedItem(found.first())
        AccountViewModels.awaitMain { form.selectedSuggestion != null }
        val picked = form.selectedSuggestion!!
        form.addressFormDataHelper.address.apply {
            firstName = "Sam"; lastName = "Taylor"; mobileNumber = "07700900123"
            street1 = picked.line1; street2 = picked.line2; street3 = picked.line3
            townOrCity = picked.town; county = picked.region; postcode = picked.postalCode
        }
        val events = AccountViewModels.collect(form.events) { events ->
            form.saveAddress()
            AccountViewModels.awaitMain { events.any { it is AddressFormViewModel.Event.ClearFragmentsFromStack } }
        }
        assertTrue(events.toString(), events.any { it is AddressFormViewModel.Event.ClearFragmentsFromStack })

        val book = AccountViewModels.create(AddressBookViewModel::class.java)
        book.getCustomerPersonalDetailsRequest()
        AccountViewModels.awaitMain { book.state.value is AddressBookViewModel.UiState.UpdateUi }
        val addresses = (book.state.value as AddressBookViewModel.UiState.UpdateUi).list.filterIsInstance<AddressModel>()
        assertEquals(listOf("BS1 4DJ", "OX2 0AL"), addresses.map { it.postcode })
        assertEquals("3 Mill Street", addresses.last().street1)
    }
}
