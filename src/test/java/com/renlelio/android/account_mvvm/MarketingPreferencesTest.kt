package com.renlelio.android.account_mvvm

import com.renlelio.android.R
import com.renlelio.android.account.AccountViewModels
import com.renlelio.android.order.OrdersJobsTest
import com.renlelio.android.start.StartPath
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/**
 * From the signed-in hub's Manage account, Marketing preferences takes a yes or no for each of its three
 * channels; Save sends them to the stand-in (PUT v3/customer/marketingPreferences) and confirms.
 */
@RunWith(RobolectricTestRunner::class)
class MarketingPreferencesTest {
    @Test
    fun theChosenChannelsAreSavedForTheCustomer() {
        val home = AccountViewModels.manageAccount(R.string.title_marketing)
        OrdersJobsTest.shows(home, home.getString(R.string.title_email))
        // each channel's row has its own No and Yes
        StartPath.click(home, home.getString(R.string.no), within = home.getString(R.string.title_sms))
        StartPath.click(home, home.getString(R.string.no), within = home.getString(R.string.title_mobile))
        StartPath.click(home, home.getString(R.string.yes), within = home.getString(R.string.title_email))
        StartPath.click(home, home.getString(R.string.save))
        OrdersJobsTest.shows(home, home.getString(R.string.text_marketing_preference_confirmation))
        val stored = StubServer.store().customer.getAsJsonObject("customerPreferences")
        assertEquals(listOf(false, false, true), listOf("renleLioMarketingOptIn", "waitroseMarketingOptIn", "financeMarketingOptIn").map { stored[it].asBoolean })
    }
}
