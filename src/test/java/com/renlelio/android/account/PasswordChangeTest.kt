package com.renlelio.android.account

import com.renlelio.android.account.password_change.presentation.ChangePasswordViewModel
import com.renlelio.android.account.password_change.presentation.PasswordChangeEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/**
 * Job 38: the stand-in refuses a wrong current password (the screen asks again) and takes the new one with the right
 * one, after which the customer signs in again (POST customer-identity/credentials-management/edit-password).
 */
@RunWith(RobolectricTestRunner::class)
class PasswordChangeTest {
    @Test
    fun theNewPasswordNeedsTheCurrentOne() {
        val viewModel = AccountViewModels.create(ChangePasswordViewModel::class.java)
        viewModel.newPassword = "Orchard2026!"
        viewModel.reenteredPassword = "Orchard2026!"
        val events = AccountViewModels.collect(viewModel.events) { events ->
            listOf("Password124", "Password123").forEachIndexed { index, current ->
                viewModel.currentPassword = current
                viewModel.submitChanges()
                AccountViewModels.awaitMain { events.size > index }
            }
        }
        assertEquals(listOf(PasswordChangeEvent.ShowOldPasswordErrorDialog, PasswordChangeEvent.NavigateToSignIn), events)
        assertEquals("Orchard2026!", StubServer.store().customer["password"].asString)
    }
}
