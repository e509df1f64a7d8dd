package com.renlelio.android.account

import android.app.DatePickerDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.sun.net.httpserver.HttpServer
import com.renlelio.android.R
import com.renlelio.android.account.date_of_birth.presentation.DateOfBirthFragment
import com.renlelio.android.account.date_of_birth.presentation.DateOfBirthViewModel
import com.renlelio.android.order.OrdersJobsTest
import com.renlelio.android.start.StartPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI

/** The date-of-birth screen shows the stored date; a picked date, saved, is the customer's (PATCH v3/customer/dateOfBirth). */
@RunWith(RobolectricTestRunner::class)
class DateOfBirthTest {
    /**
     * From the signed-in start: the hub's Contact details, then the date row's edit (below the fold) opens the screen;
     * its date opens the date picker, and the picked date, saved, is the customer's.
     */
    @Test
    fun aDatePickedFromTheContactDetailsIsSaved() {
        AccountViewModels.signIn()
        val home = StartPath.tab(StartPath.home(), "Account")
        StartPath.click(home, "Contact details")
        OrdersJobsTest.shows(home, "sam.taylor@example.com")
        StartPath.scrollTo(home, "TestTag_PersonalDetails_editDateOfBirth")
        StartPath.clickTag(home, "TestTag_PersonalDetails_editDateOfBirth")
        OrdersJobsTest.shows(home, "12 April 1988")
        assertEquals(R.id.dateOfBirthFragment, StartPath.navigation(home).currentDestination?.id)

        StartPath.click(home, "12 April 1988")
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        assertEquals(listOf(1988, 3, 12), picker.datePicker.run { listOf(year, month, dayOfMonth) })
        picker.updateDate(1990, 0, 31)
        StartPath.click(home, "OK")
        OrdersJobsTest.shows(home, "31 January 1990")
        StartPath.click(home, "OK")
        // saved, the screen goes back to the contact details (with its result), which show the new date
        OrdersJobsTest.shows(home, "Contact Details", "31 January 1990")
        assertEquals("1990-01-31", StubServer.store().customer["dateOfBirth"].asString)
    }

    /** A details read the server refuses (an error status, no body) is an error with its retry, not an empty date to add. */
    @Test
    fun aRefusedDetailsReadIsAnError() {
        val home = AccountViewModels.hub()
        StartPath.click(home, "Contact details")
        OrdersJobsTest.shows(home, "sam.taylor@example.com")
        // the stand-in's place taken by a server that answers each request 500
        val port = URI(StubServer.baseUrl()).port
        StubServer.stop()
        val refusing = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        refusing.createContext("/") { it.sendResponseHeaders(500, -1); it.close() }
        refusing.start()
        try {
            StartPath.scrollTo(home, "TestTag_PersonalDetails_editDateOfBirth")
            StartPath.clickTag(home, "TestTag_PersonalDetails_editDateOfBirth")
            OrdersJobsTest.shows(home, "Add Date Of Birth")
            fun fragments(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
            val screen = fragments((home as FragmentActivity).supportFragmentManager).filterIsInstance<DateOfBirthFragment>().single()
            assertTrue(screen.viewModel.stateFlow.value.toString(), screen.viewModel.stateFlow.value is DateOfBirthViewModel.ViewState.Error)
        } finally {
            refusing.stop(0)
        }
    }
}
