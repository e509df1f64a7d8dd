package com.renlelio.android.rewards

import android.os.Bundle
import com.renlelio.android.R
import com.renlelio.android.order.OrdersJobsTest.Companion.show
import com.renlelio.android.order.OrdersJobsTest.Companion.shows
import com.renlelio.android.start.StartPath
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/**
 * Job 55 from the start: the family-life page, Continue to the subscription with the child the stand-in holds
 * (v1/customer-interests), Continue again saves the interest there and shows the confirmation.
 */
@RunWith(RobolectricTestRunner::class)
class FamilyLifeJobsTest {
    @Test
    fun subscriptionShowsTheChildAndSavesTheInterest() {
        val home = StartPath.tab(StartPath.home(), "Account")
        show(home, R.id.valriNoFragment, Bundle())
        shows(home, "Family Life Heading")
        StartPath.click(home, "Action continue")
        shows(home, "Family life section your children", "05 Mar 2024")
        StartPath.click(home, "Common continue")
        shows(home, "Family life interests confirmation title")
        val interest = StubServer.store().customer.getAsJsonArray("interests").single().asJsonObject
        assertNotEquals("2026-06-01T10:00:00Z", interest["updatedAt"].asString)
    }
}
