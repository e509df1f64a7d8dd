package com.renlelio.android.rewards

import android.app.Application
import android.view.View
import com.google.gson.JsonObject
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.account.membership.MembershipMapper
import app.address2.AddressApi
import app.di3.AppComponent
import app.membership.MembershipSyncUseCase
import com.renlelio.android.R
import com.renlelio.android.account.AccountViewModels
import com.renlelio.android.account.first_to_buy.FirstToBuyView
import com.renlelio.android.account_mvvm.presentation.MyJLCardFragment
import com.renlelio.android.account_mvvm.presentation.MyJLCardViewModel
import com.renlelio.android.core.models.destination.ContentType
import com.renlelio.android.core.models.destination.Destination
import com.renlelio.android.order.OrdersJobsTest.Companion.back
import com.renlelio.android.order.OrdersJobsTest.Companion.show
import com.renlelio.android.order.OrdersJobsTest.Companion.shows
import com.renlelio.android.start.StartPath
import customer.CustomerRepositoryImpl
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import ui.recommendation.RecommendedProductItem
import java.time.LocalDate

/**
 * From the signed-in start (what a sign-in stores, stored by the test: the sign-in stand-in signs
 * no one in): the hub's account refresh holds the stand-in customer's membership and vouchers; its Rewards tab lists
 * them, a live voucher opens its details, where it is used at the till, members' week's teaser its sheet; its Card tab
 * draws the membership card, whose Membership details opens the membership screen, its Learn more the programme's page,
 * and which a tap opens full screen.
 */
@RunWith(RobolectricTestRunner::class)
class RewardsJobsTest {
    @Test
    fun membersVouchersDetailsTeaserAndCard() {
        AccountViewModels.signIn()
        val home = StartPath.home()
        // members' week ahead (the stand-in's settings, fetched again as the next start fetches them)
        val settings = StubServer.store().settings
        settings.getAsJsonObject("abSettings").addProperty("membersWeek", true)
        settings.add("membersWeek", JsonObject().apply { addProperty("startDate", "2099-01-01T00:00:00Z"); addProperty("endDate", "2099-01-08T00:00:00Z") })
        AccountViewModels.root().appConfigProvider.get().fetchSettings(0).blockingGet()
        StartPath.tab(home, "Account")
        // 51: the rewards list, from the stand-in's rewards (stubs/data/rewards.json)
        shows(home, "Rewards")
        StartPath.click(home, "Rewards")
        shows(home, "£5 off £50 at Home", "Free hot drink", "10% off Beauty")

        // 52: a live voucher opens its details (one to show in store); an expired one opens nothing
        StartPath.click(home, "Free hot drink  New")
        shows(home, "A free hot drink in our cafés.", "Show in store.")
        // used at the till: the confirmation's Activate has the stand-in redeem it (v3/rewards/{id}/redeem); the activated
        // screen counts its 12 hours down inside an indeterminate progress indicator
        StartPath.click(home, "Activate voucher")
        shows(home, "Activate your voucher?")
        StartPath.click(home, "Activate")
        shows(home, "Show this screen at the till before the time runs out.", "11H : 59MIN")
        assertEquals("USED", StubServer.store().rewards.map { it.asJsonObject }.single { it["title"].asString == "Free hot drink" }["status"].asString)
        back(home)
        shows(home, "10% off Beauty")
        StartPath.click(home, "10% off Beauty ")
        StartPath.next(home, seconds = 2)
        assertEquals(R.id.accountTabHostFragment, StartPath.navigation(home).currentDestination?.id)

        // 54: members' week's teaser opens its sheet
        StartPath.click(home, "Members' week is coming Find a golden ticket and win a prize")
        shows(home, "Shop during members' week for a chance to find a golden ticket.")
        back(home)

        // 49: the Card tab draws the card with the stand-in customer's barcode
        shows(home, "Card")
        StartPath.click(home, "Card")
        fun fragments(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
        val card = fragments((home as FragmentActivity).supportFragmentManager).filterIsInstance<MyJLCardFragment>().single { it.isVisible }
        AccountViewModels.awaitMain { card.viewModel.stateFlow.value is MyJLCardViewModel.ViewState.ShowMembershipCard }
        assertTrue(card.viewModel.stateFlow.value.toString(), card.viewModel.stateFlow.value is MyJLCardViewModel.ViewState.ShowMembershipCard)
        // its Membership details opens the membership screen
        StartPath.click(home, "Membership details")
        StartPath.next(home, seconds = 2)
        assertEquals(R.id.membershipFragment, StartPath.navigation(home).currentDestination?.id)
        back(home)
        StartPath.next(home, seconds = 2)
        // its Learn more opens the programme's page
        StartPath.click(home, "Learn more")
        StartPath.next(home, seconds = 2)
        assertEquals(R.id.webViewContentFragment, StartPath.navigation(home).currentDestination?.id)
        back(home)
        StartPath.next(home, seconds = 2)
        // a tap on it opens it full screen (where it goes to Google Wallet: CardShakeJobsTest)
        StartPath.click(home, "Membership card")
        StartPath.next(home, seconds = 2)
        assertEquals(R.id.membershipCardFragment, StartPath.navigation(home).currentDestination?.id)
    }

    /** The Rewards tab's first-to-buy product with no price but a promotion shows the promotion. */
    @Test
    fun aFirstToBuyProductWithOnlyAPromotionShowsIt() {
        AccountViewModels.signIn()
        val home = StartPath.home()
        StartPath.tab(home, "Account")
        shows(home, "Rewards")
        StartPath.click(home, "Rewards")
        StartPath.next(home, seconds = 2)
        val firstToBuy = home.findViewById<FirstToBuyView>(R.id.firstToBuy)
        firstToBuy.visibility = View.VISIBLE
        firstToBuy.setCustomerRecommendationList(listOf(RecommendedProductItem("5004", "", "Egyptian Cotton Duvet Cover", "", "Members save 10%",
            destination = Destination(ContentType.PRODUCT, "5004"))))
        shows(home, "Members save 10%")
        assertEquals(View.VISIBLE, firstToBuy.findViewById<View>(R.id.item_price).visibility)
    }

    /**
     * From the signed-in start: with the v1 voucher hub (it alone carries the golden ticket and the countdown
     * vouchers), members' week under way and the Christmas countdown on (the stand-in's settings, fetched again as the
     * next start fetches them), the Rewards tab's countdown banner opens the advent calendar, whose door opens its voucher,
 * and its golden ticket
     * banner the ticket's details: locked, so it is there to scratch.
     */
    @Test
    fun theRewardsBannersOpenTheAdventCalendarAndTheGoldenTicketWhichIsScratched() {
        AccountViewModels.signIn()
        val home = StartPath.home()
        val settings = StubServer.store().settings
        settings.getAsJsonObject("abSettings").apply {
            addProperty("rewardsV2Enabled", false); addProperty("membersWeek", true); addProperty("christmasCountdown", true)
        }
        settings.add("membersWeek", JsonObject().apply { addProperty("startDate", "2020-01-01T00:00:00Z"); addProperty("endDate", "2099-01-08T00:00:00Z") })
        AccountViewModels.root().appConfigProvider.get().fetchSettings(0).blockingGet()
        StartPath.tab(home, "Account")
        shows(home, "Rewards")
        StartPath.click(home, "Rewards")

        // 54: the advent calendar opens its Christmas onboarding the first time; its countdown voucher's days around today
        // (the stand-in's data gives December's)
        val today = LocalDate.now()
        StubServer.store().rewards.map { it.asJsonObject }.single { it["campaignID"].asString == "advent-1" }.apply {
            addProperty("startDate", "${today.minusDays(1)}T00:00:00"); addProperty("endDate", "${today.plusDays(7)}T23:59:59")
        }
        val countdownBanner = "Countdown vouchers: 1 Open the calendar to see them"
        shows(home, countdownBanner)
        StartPath.click(home, countdownBanner)
        shows(home, "Christmas Calendar", "Christmas delivery")
        StartPath.click(home, "Open the calendar")
        // the first door (its day gone by, not opened yet) opens its voucher, with its Christmas animation
        StartPath.click(home, "Closed door 1 1")
        shows(home, "Free gift wrapping in our shops.")
        back(home)
        shows(home, "Christmas Calendar")
        back(home)

        // 53: the golden ticket banner opens its details; the draw (v1/rewards/golden-ticket/draw) gives the prize, a won
        // one, which the scratch page covers until revealed
        val ticketBanner = "Golden ticket banner Golden ticket Have you won? Scratch your ticket to find out."
        shows(home, ticketBanner)
        StartPath.click(home, ticketBanner)
        shows(home, "Golden ticket", "Scratch to find out what you've won.", "Scratch and win")
        StartPath.click(home, "Scratch and win")
        val ticket = StubServer.store().customer.getAsJsonObject("goldenTicket")
        AccountViewModels.awaitMain { ticket["status"].asString == "ACTIVE" }
        shows(home, "Your prize is waiting in your rewards.", "Reveal my prize")
        StartPath.click(home, "Reveal my prize")
        shows(home, ticket["title"].asString, "Start shopping")
    }

    companion object {
        /** The app's own membership sync against the stand-in's customer (v3/customer), as a sign-in would start it. */
        fun syncMembership(): AppComponent {
            val app = ApplicationProvider.getApplicationContext<Application>()
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            MembershipSyncUseCase(CustomerRepositoryImpl(component.apiRetrofitProvider.get().create(AddressApi::class.java)),
                component.membershipProvider.get(), component.accountManagerProvider.get(), MembershipMapper).syncMembership().blockingGet()
            return component
        }
    }
}
