package com.renlelio.android.account

import android.app.DatePickerDialog
import com.renlelio.android.R
import com.renlelio.android.order.OrdersJobsTest
import com.renlelio.android.start.StartPath
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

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
}
