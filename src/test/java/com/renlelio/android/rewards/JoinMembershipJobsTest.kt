package com.renlelio.android.rewards

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di3.AppComponent
import com.renlelio.android.R
import com.renlelio.android.account.AccountViewModels
import com.renlelio.android.order.OrdersJobsTest.Companion.shows
import com.renlelio.android.start.StartPath
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/**
 * From the signed-in start: a customer who is not a member yet (the stand-in customer without a membership
 * number) gets the join card on the hub's Rewards tab; its join button opens the membership screen with the customer's
 * contact address from the stand-in (v3/customer); in the loyalty experiment it opens the join sheet instead, which
 * joins with that address (v1/membership/preferences). The hub's Card tab shows such a customer its own join card, whose
 * join button does the same, and which draws the member's card once the sheet has joined.
 */
@RunWith(RobolectricTestRunner::class)
class JoinMembershipJobsTest {
    @Test
    fun rewardsJoinCardOpensMembership() {
        AccountViewModels.signIn()
        val home = joinCard(StartPath.home())
        shows(home, "Join now with my address", "12 Orchard Lane, Bristol", "Ms Sam Taylor")
    }

    /** The membership screen's address shows the customer's name on its first line and the address under it. */
    @Test
    fun membershipShowsTheNameAboveTheAddress() {
        AccountViewModels.signIn()
        val home = joinCard(StartPath.home())
        shows(home, "Join now with my address")
        val address = StartPath.current(home).findViewById<View>(R.id.address_view)
        assertEquals("Ms Sam Taylor", address.findViewById<TextView>(R.id.textPrimary).text.toString())
    }

    /** The app's own A/B link puts the shopper in the loyalty experiment, which the stand-in's settings roll out to no one. */
    @Test
    fun inTheLoyaltyExperimentTheJoinCardOpensTheJoinSheetWhichJoins() {
        AccountViewModels.signIn()
        val home = joinCard(StartPath.home(Uri.parse("https://www.shop.example/abtest?abflagkey=DROID-12106-customer-enhanced-loyalty&abflagvalue=0")))
        shows(home, "Join the membership", "Membership benefits")
        StartPath.click(home, "Join now")
        shows(home, "12 Orchard Lane, Bristol, BS1 4DJ")
        StartPath.click(home, "Join now")
        shows(home, "Welcome! You're now a member.")
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertTrue(((app as GeneratedComponentManager<*>).generatedComponent() as AppComponent).membershipProvider.get().isMyJlMember())
    }

    /** The Card tab's join card: its Join now opens the membership screen, on the card's tab. */
    @Test
    fun cardJoinCardOpensMembership() {
        AccountViewModels.signIn()
        val home = joinCard(StartPath.home(), "Card", "Set up and manage your subscriptions")
        shows(home, "Join now with my address")
        assertEquals("membershipcardPebblesNav", StartPath.navigation(home).currentBackStackEntry?.arguments?.getString("location"))
    }

    /** In the loyalty experiment the Card tab's Join now opens the join sheet; once joined, the tab draws the card. */
    @Test
    fun inTheLoyaltyExperimentTheCardTabJoinsAndThenDrawsTheCard() {
        AccountViewModels.signIn()
        val home = joinCard(StartPath.home(Uri.parse("https://www.shop.example/abtest?abflagkey=DROID-12106-customer-enhanced-loyalty&abflagvalue=0")), "Card", "Set up and manage your subscriptions")
        shows(home, "Membership benefits")
        StartPath.click(home, "Join now")
        shows(home, "12 Orchard Lane, Bristol, BS1 4DJ")
        StartPath.click(home, "Join now")
        shows(home, "Welcome! You're now a member.")
        StartPath.click(home, "Let's go")
        shows(home, "Keep my card on this phone", "Membership details")
    }

    /** A customer who is not a member yet taps the join card's button (under [title]) on the hub's [tab] tab. */
    private fun joinCard(home: Activity, tab: String = "Rewards", title: String = "Become a member"): Activity {
        StubServer.store().customer.getAsJsonObject("myRenleLio").addProperty("myJLMembershipNumber", "")
        StartPath.tab(home, "Account")
        shows(home, tab)
        StartPath.click(home, tab)
        shows(home, title)
        StartPath.click(home, "Join now")
        return home
    }
}
