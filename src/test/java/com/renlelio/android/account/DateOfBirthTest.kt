package com.renlelio.android.account

import com.renlelio.android.account.date_of_birth.presentation.DateOfBirthViewModel
import com.renlelio.android.account.date_of_birth.presentation.DateOfBirthViewModel.ViewState
import java.time.LocalDate
import com.renlelio.android.R
import com.renlelio.android.order.OrdersJobsTest
import com.renlelio.android.start.StartPath
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** Job 39: the date-of-birth screen shows the stored date; a picked date, saved, is the customer's (PATCH v3/customer/dateOfBirth). */
@RunWith(RobolectricTestRunner::class)
class DateOfBirthTest {
    /** From the signed-in start: the hub's Contact details, then the date row's edit (below the fold) opens the screen. */
    @Test
    fun theContactDetailsDateRowOpensTheDateOfBirth() {
        AccountViewModels.signIn()
        val home = StartPath.tab(StartPath.home(), "Account")
        StartPath.click(home, "Contact details")
        OrdersJobsTest.shows(home, "sam.taylor@example.com")
        StartPath.scrollTo(home, "TestTag_PersonalDetails_editDateOfBirth")
        StartPath.clickTag(home, "TestTag_PersonalDetails_editDateOfBirth")
        OrdersJobsTest.shows(home, "12 April 1988")
        assertEquals(R.id.dateOfBirthFragment, StartPath.navigation(home).currentDestination?.id)
    }

    @Test
    fun aPickedDateIsSavedAsTheCustomersDateOfBirth() {
        val viewModel = AccountViewModels.create(DateOfBirthViewModel::class.java)
        AccountViewModels.awaitMain { viewModel.stateFlow.value !is ViewState.Loading }
        assertEquals(ViewState.Loaded(LocalDate.of(1988, 4, 12)), viewModel.stateFlow.value)

        viewModel.onDateOfBirthSelected(LocalDate.of(1990, 1, 31))
        viewModel.onCtaClicked()
        AccountViewModels.awaitMain { viewModel.stateFlow.value is ViewState.Done }
        assertEquals(ViewState.Done(LocalDate.of(1990, 1, 31)), viewModel.stateFlow.value)
        assertEquals("1990-01-31", StubServer.store().customer["dateOfBirth"].asString)
    }
}
