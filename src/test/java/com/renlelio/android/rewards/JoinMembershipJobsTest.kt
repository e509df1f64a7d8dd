package com.renlelio.android.rewards

import com.renlelio.android.R
import com.renlelio.android.account_mvvm.presentation.RewardsFragmentArgs
import com.renlelio.android.core.models.more.MenuData
import com.renlelio.android.order.OrdersJobsTest.Companion.show
import com.renlelio.android.order.OrdersJobsTest.Companion.shows
import com.renlelio.android.start.StartPath
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 50 from the start: the rewards screen of a customer who is not a member yet shows the join card; its join
 * button opens the membership screen with the customer's contact address from the stand-in (v3/customer).
 */
@RunWith(RobolectricTestRunner::class)
class JoinMembershipJobsTest {
    @Test
    fun rewardsJoinCardOpensMembershipWithTheContactAddress() {
        val home = StartPath.tab(StartPath.home(), "Account")
        show(home, R.id.rewardsFragment, RewardsFragmentArgs(MenuData()).toBundle())
        shows(home, "Join learn more title")
        StartPath.click(home, "Item learn more card secondary")
        shows(home, "Membership join now my address", "12 Orchard Lane, Bristol", "Ms Sam Taylor")
    }
}
