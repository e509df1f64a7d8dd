package com.renlelio.android.account

import com.renlelio.android.R
import com.renlelio.android.account.password_change.presentation.ChangePasswordViewModel
import com.renlelio.android.account.password_change.presentation.PasswordChangeEvent
import com.renlelio.android.order.OrdersJobsTest
import com.renlelio.android.start.StartPath
import com.renlelio.android.ui.views.JLTextInputComposite
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** Change password (POST customer-identity/credentials-management/edit-password). */
@RunWith(RobolectricTestRunner::class)
class PasswordChangeTest {
    /**
     * From the signed-in hub's Manage account, Change password takes the current password and the new one twice; Save
     * has the stand-in take it, and the screen asks the customer to sign in again. The screen rebuilt (as a rotation
     * does) still shows the passwords typed before.
     */
    @Test
    fun theNewPasswordTypedWithTheCurrentOneIsTaken() {
        val home = AccountViewModels.manageAccount(R.string.change_password_app_bar_title)
        OrdersJobsTest.shows(home, home.getString(R.string.save))
        StartPath.type(home, "Password123", id = R.id.current_password_input)
        StartPath.type(home, "Orchard2026!", id = R.id.new_password_input)
        home.recreate()
        val shown = StartPath.next(home, seconds = 2)
        assertEquals("Password123", shown.findViewById<JLTextInputComposite>(R.id.current_password_input).getText())
        assertEquals("Orchard2026!", shown.findViewById<JLTextInputComposite>(R.id.new_password_input).getText())
        StartPath.type(shown, "Orchard2026!", id = R.id.confirm_password_input)
        StartPath.click(shown, shown.getString(R.string.save))
        OrdersJobsTest.shows(shown, shown.getString(R.string.lockout_complete_message))
        assertEquals("Orchard2026!", StubServer.store().customer["password"].asString)
    }

    /** The stand-in refuses a wrong current password: the screen asks again and the password stays. */
    @Test
    fun aWrongCurrentPasswordIsRefused() {
        val viewModel = AccountViewModels.create(ChangePasswordViewModel::class.java)
        viewModel.newPassword = "Orchard2026!"
        viewModel.reenteredPassword = "Orchard2026!"
        viewModel.currentPassword = "Password124"
        val events = AccountViewModels.collect(viewModel.events) { events ->
            viewModel.submitChanges()
            AccountViewModels.awaitMain { events.isNotEmpty() }
        }
        assertEquals(listOf(PasswordChangeEvent.ShowOldPasswordErrorDialog), events)
        assertEquals("Password123", StubServer.store().customer["password"].asString)
    }
}
