package com.renlelio.android.rewards

import android.app.Activity
import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.di3.AppComponent
import com.renlelio.android.account.AccountViewModels
import com.renlelio.android.order.OrdersJobsTest.Companion.shows
import com.renlelio.android.start.StartPath
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/**
 * Job 50 from the signed-in start: a customer who is not a member yet (the stand-in customer without a membership
 * number) gets the join card on the hub's Rewards tab; its join button opens the membership screen with the customer's
 * contact address from the stand-in (v3/customer); in the loyalty experiment it opens the join sheet instead, which
 * joins with that address (v1/membership/preferences).
 */
@RunWith(RobolectricTestRunner::class)
class JoinMembershipJobsTest {
    @Test
    fun rewardsJoinCardOpensMembership() {
        AccountViewModels.signIn()
        val home = rewardsJoinCard(StartPath.home())
        shows(home, "Join now with my address", "12 Orchard Lane, Bristol", "Ms Sam Taylor")
    }

    /** The app's own A/B link puts the shopper in the loyalty experiment, which the stand-in's settings roll out to no one. */
    @Test
    fun inTheLoyaltyExperimentTheJoinCardOpensTheJoinSheetWhichJoins() {
        AccountViewModels.signIn()
        val home = rewardsJoinCard(StartPath.home(Uri.parse("https://www.shop.example/abtest?abflagkey=DROID-12106-customer-enhanced-loyalty&abflagvalue=0")))
        shows(home, "Join the membership", "Membership benefits")
        StartPath.click(home, "Join now")
        shows(home, "12 Orchard Lane, Bristol, BS1 4DJ")
        StartPath.click(home, "Join now")
        shows(home, "Welcome! You're now a member.")
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertTrue(((app as GeneratedComponentManager<*>).generatedComponent() as AppComponent).membershipProvider.get().isMyJlMember())
    }

    /** A customer who is not a member yet taps the join card's button on the hub's Rewards tab. */
    private fun rewardsJoinCard(home: Activity): Activity {
        StubServer.store().customer.getAsJsonObject("myRenleLio").addProperty("myJLMembershipNumber", "")
        StartPath.tab(home, "Account")
        shows(home, "Rewards")
        StartPath.click(home, "Rewards")
        shows(home, "Become a member")
        StartPath.click(home, "Join now")
        return home
    }
}
