package com.renlelio.android.account

import androidx.lifecycle.SavedStateHandle
import com.renlelio.android.account.delete_account.DeleteAccountViewModel
import com.renlelio.android.account.delete_account.domain.use_case.DeleteAccountResult
import com.renlelio.android.account_mvvm.presentation.manage_account.ManageAccountViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/**
 * Job 43: the delete-account screen's request opens a pending delete task at the stand-in (DELETE v3/customer); the
 * manage-account screen reads it (GET v3/customer/deleteTask) and cancels it (DELETE v3/customer/deleteTask).
 */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {
    @Test
    fun aDeleteRequestIsPendingUntilItIsCancelled() {
        val delete = AccountViewModels.create(
            DeleteAccountViewModel::class.java,
            SavedStateHandle(mapOf("extras_first_name" to "Sam", "extras_email_address" to "sam.taylor@example.com"))
        )
        assertEquals(DeleteAccountResult.Success, runBlocking { delete.deleteAccountUseCase() })

        val manage = AccountViewModels.create(ManageAccountViewModel::class.java)
        manage.fetchDeleteAccountScheduledTime()
        AccountViewModels.awaitMain { manage.viewStateReadOnly.value !is ManageAccountViewModel.ManageAccountViewState.Loading }
        val pending = (manage.viewStateReadOnly.value as ManageAccountViewModel.ManageAccountViewState.Content).showCancelDeleteAccount!!
        assertTrue(pending.toString(), pending.isVisible && pending.date.matches(Regex("\\d\\d/\\d\\d/\\d{4}")))

        manage.requestCancelDeleteAccount()
        AccountViewModels.awaitMain { !StubServer.store().customer["deleteRequested"].asBoolean }
        assertFalse(StubServer.store().customer["deleteRequested"].asBoolean)
    }
}
