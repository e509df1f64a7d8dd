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
 * From the signed-in hub's Manage account, Change email address takes the new address typed twice; Save has the
 * stand-in check it and make it the customer's (POST v3/customer/validateEmail, editEmail), and the screen confirms it.
 */
@RunWith(RobolectricTestRunner::class)
class EmailChangeTest {
    @Test
    fun aNewEmailTypedTwiceBecomesTheCustomersEmail() {
        val home = AccountViewModels.manageAccount(R.string.title_email_change)
        OrdersJobsTest.shows(home, "sam.taylor@example.com", home.getString(R.string.title_repeat_email))
        StartPath.type(home, "sam.new@example.com", id = R.id.email_input)
        StartPath.type(home, "sam.new@example.com", id = R.id.confirm_email_input)
        StartPath.click(home, home.getString(R.string.save))
        OrdersJobsTest.shows(home, home.getString(R.string.dialog_email_changed_message, "sam.new@example.com"))
        assertEquals("sam.new@example.com", StubServer.store().customer["email"].asString)
    }

    /** After a repeat that doesn't match, the screen rebuilt (as a rotation does) still saves the corrected address. */
    @Test
    fun aScreenRebuiltAfterAMismatchStillSaves() {
        val home = AccountViewModels.manageAccount(R.string.title_email_change)
        OrdersJobsTest.shows(home, home.getString(R.string.title_repeat_email))
        StartPath.type(home, "sam.new@example.com", id = R.id.email_input)
        StartPath.type(home, "sam.other@example.com", id = R.id.confirm_email_input)
        StartPath.click(home, home.getString(R.string.save))
        OrdersJobsTest.shows(home, home.getString(R.string.mismatch_not_allowed))
        home.recreate()
        val shown = StartPath.next(home, seconds = 2)
        StartPath.type(shown, "sam.new@example.com", id = R.id.confirm_email_input)
        StartPath.click(shown, shown.getString(R.string.save))
        OrdersJobsTest.shows(shown, shown.getString(R.string.dialog_email_changed_message, "sam.new@example.com"))
    }
}
