package com.renlelio.android.account

import com.renlelio.android.order.OrdersJobsTest
import com.renlelio.android.start.StartPath
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 36: from the signed-in hub, Contact details shows the customer as the stand-in holds them (GET v3/customer): the
 * contact address with its name and number, and the e-mail.
 */
@RunWith(RobolectricTestRunner::class)
class PersonalDetailsTest {
    @Test
    fun theContactDetailsShowTheCustomersContactAddressAndEmail() {
        val home = AccountViewModels.hub()
        StartPath.click(home, "Contact details")
        OrdersJobsTest.shows(home, "Ms Sam Taylor", "12 Orchard Lane", "BS1 4DJ", "07700900123", "sam.taylor@example.com")
    }
}
