package com.renlelio.android.account

import com.renlelio.android.account.personal_details.presentation.PersonalDetailsViewModel
import com.renlelio.android.account.personal_details.presentation.PersonalDetailsViewModel.UiState
import app.personaldetails.model.PersonalDetailItem
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 36: the personal details screen's view model loads the customer (GET v3/customer) from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class PersonalDetailsTest {
    @Test
    fun theDetailsShowTheCustomersContactAddressEmailAndBirthday() {
        val viewModel = AccountViewModels.create(PersonalDetailsViewModel::class.java)
        viewModel.getCustomerPersonalDetailsRequest()
        AccountViewModels.awaitMain { viewModel.state.value !is UiState.Loading }
        val items = (viewModel.state.value as UiState.Loaded).items
        val address = items.filterIsInstance<PersonalDetailItem.Address>().single().address!!
        assertEquals(listOf("Sam", "12 Orchard Lane", "BS1 4DJ"), listOf(address.firstName, address.street1, address.postcode))
        assertEquals("sam.taylor@example.com", items.filterIsInstance<PersonalDetailItem.Email>().single().email)
        assertEquals(LocalDate.of(1988, 4, 12), items.filterIsInstance<PersonalDetailItem.DateOfBirth>().single().dateOfBirth)
    }
}
