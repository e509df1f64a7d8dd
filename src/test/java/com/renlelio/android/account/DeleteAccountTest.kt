package com.renlelio.android.account

import com.renlelio.android.R
import com.renlelio.android.order.OrdersJobsTest
import com.renlelio.android.start.StartPath
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import java.time.Instant

/**
 * From the signed-in hub's Manage account: Delete account asks the stand-in to delete the account (DELETE
 * v3/customer), which opens a pending delete task; while one is pending, Manage account shows it (GET
 * v3/customer/deleteTask) with a button that cancels it (DELETE v3/customer/deleteTask).
 */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {
    @Test
    fun deletingTheAccountLeavesARequestPending() {
        val home = AccountViewModels.manageAccount(R.string.manage_account_menu_delete_account)
        OrdersJobsTest.shows(home, home.getString(R.string.delete_account_activity_description_text_with_name, "Sam"))
        StartPath.click(home, home.getString(R.string.manage_account_menu_delete_account))
        OrdersJobsTest.shows(home, home.getString(R.string.request_pending_confirmation_with_email, "sam.taylor@example.com"))
        assertTrue(StubServer.store().customer["deleteRequested"].asBoolean)
    }

    @Test
    fun aPendingRequestIsCancelledFromManageAccount() {
        AccountViewModels.signIn()
        val home = StartPath.home()
        StubServer.store().customer.apply { addProperty("deleteRequested", true); addProperty("deleteRequestedAt", Instant.now().toString()) }
        StartPath.tab(home, "Account")
        StartPath.click(home, home.getString(R.string.manage_account_title))
        OrdersJobsTest.shows(home, home.getString(R.string.text_cancel_delete_account_button))
        StartPath.click(home, home.getString(R.string.text_cancel_delete_account_button))
        AccountViewModels.awaitMain { !StubServer.store().customer["deleteRequested"].asBoolean }
        assertFalse(StubServer.store().customer["deleteRequested"].asBoolean)
    }

    /** A cancel whose request fails (the stand-in gone) says so and leaves the pending request shown, to try again. */
    @Test
    fun aFailedCancelSaysSoAndKeepsTheRequestShown() {
        AccountViewModels.signIn()
        val home = StartPath.home()
        StubServer.store().customer.apply { addProperty("deleteRequested", true); addProperty("deleteRequestedAt", Instant.now().toString()) }
        StartPath.tab(home, "Account")
        StartPath.click(home, home.getString(R.string.manage_account_title))
        OrdersJobsTest.shows(home, home.getString(R.string.text_cancel_delete_account_button))
        StubServer.stop()
        StartPath.click(home, home.getString(R.string.text_cancel_delete_account_button))
        OrdersJobsTest.shows(home, home.getString(R.string.text_cancel_delete_account_error_title), home.getString(R.string.text_cancel_delete_account_button))
    }
}
