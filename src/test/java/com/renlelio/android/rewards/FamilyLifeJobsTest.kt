package com.renlelio.android.rewards

import com.renlelio.android.account.AccountViewModels
import com.renlelio.android.order.OrdersJobsTest.Companion.shows
import com.renlelio.android.start.StartPath
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/**
 * From the signed-in start: the hub's Contact details list the member's family-life interest (below the fold);
 * its edit opens the subscription with the child the stand-in holds (v1/customer-interests); a changed birth date
 * enables Done, which saves the interest there and shows the confirmation.
 */
@RunWith(RobolectricTestRunner::class)
class FamilyLifeJobsTest {
    @Test
    fun subscriptionShowsTheChildAndSavesTheInterest() {
        AccountViewModels.signIn()
        val home = StartPath.tab(StartPath.home(), "Account")
        StartPath.click(home, "Contact details")
        shows(home, "sam.taylor@example.com")
        StartPath.scrollTo(home, "TestTag_PersonalDetails_editInterests")
        StartPath.clickTag(home, "TestTag_PersonalDetails_editInterests")
        shows(home, "Your children", "05 Mar 2024")
        // Done is enabled once something changed: the child's birth date picked again (the picker opens on today)
        StartPath.click(home, "05 Mar 2024")
        StartPath.click(StartPath.next(home, seconds = 1), "Confirm")
        StartPath.click(StartPath.next(home, seconds = 1), "Done")
        shows(home, "Your family details are saved")
        val interest = StubServer.store().customer.getAsJsonArray("interests").single().asJsonObject
        assertNotEquals("2026-06-01T10:00:00Z", interest["updatedAt"].asString)
    }
}
