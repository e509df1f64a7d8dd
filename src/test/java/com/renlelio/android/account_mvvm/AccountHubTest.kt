package com.renlelio.android.account_mvvm

import androidx.activity.ComponentActivity
import com.renlelio.android.R
import com.renlelio.android.account.AccountViewModels
import com.renlelio.android.order.OrdersJobsTest
import com.renlelio.android.start.StartPath
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 35: the Account tab of the home screen's bar opens the account hub; signed out (the sign-in stand-in signs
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
     * Jobs 35-38 and 40-43 signed in (what a sign-in stores, stored by the test: the sign-in stand-in signs no one in):
     * the hub shows the recent order the stand-in's checkout placed and the grid of the account's cards
     * (RecentOrdersItemView and AccountGridView fill their merge layouts); the cards open the customer's contact
     * details, address book and saved cards, and manage account, whose rows open the e-mail, password, marketing
     * preferences and delete-account screens.
     */
    @Test
    fun signedInTheHubShowsTheRecentOrderAndItsCardsOpenTheAccountScreens() {
        AccountViewModels.signIn()
        val home = StartPath.home()
        val orderId = OrdersJobsTest.placeOrder("5002")
        StartPath.tab(home, "Account")
        OrdersJobsTest.shows(home, "Template order number $orderId", "Template total value 329.00", "Manage account title")
        for ((card, texts) in listOf(
            "Contact details" to listOf("Ms Sam Taylor", "sam.taylor@example.com"),
            "Address book" to listOf("Account Address Book Title", "12 Orchard Lane, Bristol"),
            "Payment details" to listOf("************4242", "************5100"),
        )) {
            StartPath.click(home, card)
            OrdersJobsTest.shows(home, *texts.toTypedArray())
            (home as ComponentActivity).onBackPressedDispatcher.onBackPressed()
            OrdersJobsTest.shows(home, "Template order number $orderId")
        }
        // manage account's rows, each labelled with the title of the screen it opens: change e-mail (37), change
        // password (38), marketing preferences (42), and its button delete account (43)
        StartPath.click(home, "Manage account title")
        for ((row, text) in listOf(R.string.title_email_change to "Title Email Change", R.string.change_password_app_bar_title to "Change Password App Bar Title",
            R.string.title_marketing to "Title Marketing", R.string.manage_account_menu_delete_account to "Delete account activity description text with name Sam")) {
            OrdersJobsTest.shows(home, "Manage Account Title")
            StartPath.click(home, home.getString(row))
            OrdersJobsTest.shows(home, text)
            (home as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        }
    }
}
