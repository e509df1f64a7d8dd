package com.renlelio.android.account

import androidx.fragment.app.FragmentActivity
import com.renlelio.android.account_mvvm.presentation.AccountFragment
import com.renlelio.android.order.OrdersJobsTest
import com.renlelio.android.start.StartPath
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * From the start: the signed-in hub's menu (after what a sign-in stores; the sign-in stand-in can't make it,
 * so the test stores it) ends with Sign out; confirmed, it ends the session (token, expiry and the Auth0
 * credentials) and reopens the account tab, whose menu is then the guest's.
 */
@RunWith(RobolectricTestRunner::class)
class SignOutTest {
    @Test
    fun signingOutEndsTheSessionAndShowsTheGuestMenu() {
        AccountViewModels.signIn()
        val home = StartPath.tab(StartPath.home(), "Account")
        OrdersJobsTest.shows(home, "Contact details")
        // the menu's last row, as a scroll to the end of the list brings it into view
        val menu = (home as FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<AccountFragment>().single().binding.accountList
        menu.scrollToPosition(menu.adapter!!.itemCount - 1)
        OrdersJobsTest.shows(home, "Sign out")
        StartPath.click(home, "Sign out")
        OrdersJobsTest.shows(home, "Continue")
        StartPath.click(home, "Continue")
        OrdersJobsTest.shows(home, "Login", "Register")
        val root = AccountViewModels.root()
        assertFalse(root.accountManagerProvider.get().hasAuthToken())
        assertFalse(root.authTokenManagerProvider.get().isSignedIn())
    }
}
