package com.renlelio.android.rewards

import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.account.membership.MembershipMapper
import app.address2.AddressApi
import app.di3.AppComponent
import app.di3.UseCaseModule
import app.membership.MembershipSyncUseCase
import com.renlelio.android.R
import com.renlelio.android.account.AccountViewModels
import com.renlelio.android.account_mvvm.presentation.MyJLCardFragment
import com.renlelio.android.account_mvvm.presentation.MyJLCardFragmentArgs
import com.renlelio.android.account_mvvm.presentation.MyJLCardViewModel
import com.renlelio.android.account_mvvm.presentation.AccountViewModel
import com.renlelio.android.account_mvvm.presentation.rewardDetails.RewardDetailsFragmentArgs
import com.renlelio.android.core.db.entities.VoucherStatus
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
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

/**
 * Jobs 49, 51, 52, 54 from the start: home, the Account tab, then the member's screens. The sign-in stand-in signs no
 * one in, so the test runs the app's own membership sync against the stand-in's customer (what a sign-in would
 * start) before it opens them as the member's rewards and card tabs do; the golden ticket (53) needs the member's
 * account refresh, which a sign-in's token starts.
 */
@RunWith(RobolectricTestRunner::class)
class RewardsJobsTest {
    @Test
    fun membersVouchersDetailsCardAndAdventCalendar() {
        val home = StartPath.tab(StartPath.home(), "Account")
        val component = syncMembership()
        assertTrue(component.membershipProvider.get().isMyJlMember())

        // 51: the rewards list, from the stand-in's rewards (stubs/data/rewards.json)
        val vouchers = UseCaseModule(component).voucherManagerProvider.get().fetchVoucherHub().blockingGet().startedVouchers
        assertEquals(listOf("RL2001" to VoucherStatus.ACTIVE, "RL2002" to VoucherStatus.ACTIVE, "RL2003" to VoucherStatus.EXPIRED),
            vouchers.map { it.voucherNumber to it.status })

        // 52: the details of a voucher to show in store
        show(home, R.id.rewardDetailsFragment, RewardDetailsFragmentArgs(vouchers.first { it.voucherNumber == "RL2002" }).toBundle())
        shows(home, "Free hot drink", "A free hot drink in our cafés.", "Show in store.")
        // and a copy-and-go voucher's offer code
        show(home, R.id.rewardDetailsFragment, RewardDetailsFragmentArgs(vouchers.first { it.voucherNumber == "RL2003" }).toBundle())
        shows(home, "10% off Beauty", "Rewards vouchers copy and go", "BEAUTY10")

        // 49: the membership card tab draws the card with the stand-in customer's barcode
        show(home, R.id.membershipCardFragment, MyJLCardFragmentArgs(false, true, true, false, FragmentConfiguration()).toBundle())
        shows(home, "Settings communications switch")
        val card = (home as FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<MyJLCardFragment>().single()
        assertTrue(card.viewModel.stateFlow.value.toString(), card.viewModel.stateFlow.value is MyJLCardViewModel.ViewState.ShowMembershipCard)

        // 54: the advent calendar opens its Christmas onboarding the first time
        show(home, R.id.adventCalendarFragment, Bundle())
        shows(home, "Christmas Calendar", "Bottom sheet christmas delivery card")
    }

    @Test
    fun aMembersRefreshHoldsTheLockedGoldenTicketWhichIsScratched() {
        val home = StartPath.tab(StartPath.home(), "Account")
        val component = syncMembership()
        // 53: the golden ticket comes with the v1 voucher hub (the test turns the stand-in's v2 setting off), which a
        // signed-in member's account refresh loads (the token a sign-in stores: the sign-in stand-in makes none)
        StubServer.store().settings.getAsJsonObject("abSettings").addProperty("rewardsV2Enabled", false)
        component.accountManagerProvider.get().accountPreferencesManager.setAuthToken("token-of-a-sign-in")
        val account = AccountViewModels.create(AccountViewModel::class.java)
        AccountViewModels.awaitMain { account.uiState.value is AccountViewModel.AccountUiState.Content }
        // its details, as the rewards banner opens them: locked, so it is there to scratch
        show(home, R.id.minoMexDetailsFragment, Bundle())
        shows(home, "Golden ticket", "Scratch to find out what you've won.", "Golden ticket scratch and win title")
        StartPath.click(home, "Golden ticket scratch and win title")
        // the draw (v1/rewards/golden-ticket/draw) gives the prize, a won one, which the scratch page covers until revealed
        val ticket = StubServer.store().customer.getAsJsonObject("goldenTicket")
        AccountViewModels.awaitMain { ticket["status"].asString == "ACTIVE" }
        shows(home, "App golden ticket scratch state won title", "App golden ticket scratch animation cover reveal button title")
        StartPath.click(home, "App golden ticket scratch animation cover reveal button title")
        shows(home, ticket["title"].asString, "App golden ticket scratch state won action shop")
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
