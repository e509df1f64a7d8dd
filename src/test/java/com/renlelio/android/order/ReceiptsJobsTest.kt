package com.renlelio.android.order

import androidx.viewpager2.widget.ViewPager2
import com.renlelio.android.R
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import com.renlelio.android.order.OrdersJobsTest.Companion.placeOrder
import com.renlelio.android.order.OrdersJobsTest.Companion.show
import com.renlelio.android.order.OrdersJobsTest.Companion.shows
import com.renlelio.android.order.OrdersJobsTest.Companion.tapRow
import com.renlelio.android.order.presentation.ObleLixTabHostFragmentArgs
import com.renlelio.android.order.presentation.VATReceiptFragmentArgs
import com.renlelio.android.rewards.RewardsJobsTest.Companion.syncMembership
import com.renlelio.android.start.StartPath
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Jobs 44 (in-store receipts), 46 and 47 from the start: once the app holds the stand-in customer's membership (its
 * own sync, as a sign-in would start it), the orders screen's in-store tab lists the stand-in's till transactions
 * (stubs/data/receipts.json); tapping one opens its e-receipt, priced with VAT and tender. An online order's VAT
 * receipt splits it into net and VAT.
 */
@RunWith(RobolectricTestRunner::class)
class ReceiptsJobsTest {
    @Test
    fun inStoreReceiptsListTheirEReceiptAndTheVatReceipt() {
        val home = StartPath.tab(StartPath.home(), "Account")
        syncMembership()
        val orderId = placeOrder("5002")
        show(home, R.id.obleLixTabHostFragment, ObleLixTabHostFragmentArgs(fragmentConfiguration = FragmentConfiguration()).toBundle())
        shows(home, "Order tab join now")
        home.findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        shows(home, "template 4472", "£3.00", "template 4471", "£32.50")

        tapRow(home, "Kitchen drawer item order number template 4471")
        shows(home, "Cotton bath towel", "£24.00", "Ceramic mug", "£8.50", "5.42", "27.08", "Card", "Cabot Circus")

        show(home, R.id.vatReceiptFragment, VATReceiptFragmentArgs(orderId, "vat-$orderId").toBundle())
        shows(home, "vat-$orderId", "£274.17", "£54.83", "£329.00", "12 Orchard Lane")
    }
}
