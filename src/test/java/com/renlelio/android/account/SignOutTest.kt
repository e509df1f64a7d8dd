package com.renlelio.android.account

import com.renlelio.android.account.menu.ui.LoginItem
import com.renlelio.android.account_mvvm.presentation.AccountViewModel
import com.renlelio.android.account_mvvm.presentation.AccountViewModel.AccountUiState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 34: signing out from the account menu ends the session a sign-in left (its token and expiry; the sign-in
 * stand-in can't make one, so the test stores it) and reopens the account tab, whose menu is then the guest's.
 */
@RunWith(RobolectricTestRunner::class)
class SignOutTest {
    @Test
    fun signingOutEndsTheSessionAndShowsTheGuestMenu() {
        val account = AccountViewModels.root().accountManagerProvider.get()
        account.accountPreferencesManager.setAuthToken("token-of-a-sign-in")
        account.saveTokenExpiry(System.currentTimeMillis() + 3_600_000)
        val viewModel = AccountViewModels.create(AccountViewModel::class.java)
        // the signed-in member's refresh ends before the sign-out
        AccountViewModels.awaitMain { viewModel.uiState.value !is AccountUiState.Loading }
        val events = AccountViewModels.collect(viewModel.eventsFlow) { viewModel.startLogout() }
        assertEquals(listOf(AccountViewModel.UiEvent.OpenAccountTab), events)
        assertFalse(account.hasAuthToken())
        assertFalse(viewModel.tokenManager.isSignedIn())
        viewModel.loadData()
        AccountViewModels.awaitMain { viewModel.uiState.value is AccountUiState.Content }
        assertEquals(LoginItem::class.java, (viewModel.uiState.value as AccountUiState.Content).menuData.menuItems.first().javaClass)
    }
}
