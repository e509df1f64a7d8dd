package com.renlelio.android.account

import com.renlelio.android.account.email_change.presentation.EmailChangeViewModel
import com.renlelio.android.account.email_change.presentation.EmailChangeViewModel.Action
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** Job 37: a new e-mail typed twice is checked and then saved by the stand-in (POST v3/customer/validateEmail, editEmail). */
@RunWith(RobolectricTestRunner::class)
class EmailChangeTest {
    @Test
    fun aNewEmailTypedTwiceBecomesTheCustomersEmail() {
        val viewModel = AccountViewModels.create(EmailChangeViewModel::class.java)
        viewModel.newEmail = "sam.new@example.com"
        viewModel.repeatedNewEmail = "sam.new@example.com"
        val actions = AccountViewModels.collect(viewModel.events) { actions ->
            viewModel.validateEmail()
            AccountViewModels.awaitMain { actions.isNotEmpty() }
        }
        assertEquals(listOf(Action.OnEmailChange("sam.new@example.com")), actions)
        assertEquals("sam.new@example.com", StubServer.store().customer["email"].asString)
    }
}
