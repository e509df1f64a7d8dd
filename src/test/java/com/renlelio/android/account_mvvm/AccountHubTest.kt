package com.renlelio.android.account_mvvm

import com.renlelio.android.R
import com.renlelio.android.account.AccountViewModels
import com.renlelio.android.order.OrdersJobsTest
import com.renlelio.android.start.StartPath
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Account tab of the home screen's bar opens the account hub; signed out (the sign-in stand-in signs
 * no one in), it shows the guest menu: sign in or register, learn more, then the menu rows every customer has.
 */
@RunWith(RobolectricTestRunner::class)
class AccountHubTest {
    @Test
    fun theAccountTabShowsTheGuestMenu() {
        val screen = StartPath.screen(StartPath.tab(StartPath.home(), "Account"))
        for (row in listOf("[button] Login", "[button] Register", "Find out about membership", "Push notifications")) {
            assertTrue(screen, row in screen)
        }
    }

    /**
     * Signed in (what a sign-in stores, stored by the test: the sign-in stand-in signs no one in): the hub shows
     * the recent order the stand-in's checkout placed and the grid of the account's cards (RecentOrdersItemView and
     * AccountGridView fill their merge layouts), whose taps the account screens' tests follow.
     */
    @Test
    fun signedInTheHubShowsTheRecentOrderAndTheAccountsCards() {
        AccountViewModels.signIn()
        val home = StartPath.home()
        val orderId = OrdersJobsTest.placeOrder("5002")
        StartPath.tab(home, "Account")
        OrdersJobsTest.shows(home, "Template order number $orderId", "Template total value 329.00", "Contact details", "Address book",
            "Payment details", home.getString(R.string.manage_account_title))
    }
}
