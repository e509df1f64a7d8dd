package com.renlelio.android.order

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.renlelio.android.account.AccountViewModels
import com.renlelio.android.order.OrdersJobsTest.Companion.back
import com.renlelio.android.order.OrdersJobsTest.Companion.openOrders
import com.renlelio.android.order.OrdersJobsTest.Companion.placeOrder
import com.renlelio.android.order.OrdersJobsTest.Companion.shows
import com.renlelio.android.order.OrdersJobsTest.Companion.tapRow
import com.renlelio.android.start.StartPath
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * From the signed-in start: the hub's account refresh holds the stand-in
 * customer's membership, so the orders screen's in-store tab lists the stand-in's till transactions
 * (stubs/data/receipts.json); tapping one opens its e-receipt, priced with VAT and tender. An online order's details
 * link its VAT receipt, which splits it into net and VAT.
 */
@RunWith(RobolectricTestRunner::class)
class ReceiptsJobsTest {
    @Test
    fun inStoreReceiptsListTheirEReceiptAndTheVatReceipt() {
        AccountViewModels.signIn()
        val home = StartPath.home()
        val orderId = placeOrder("5002")
        StartPath.online()
        openOrders(StartPath.tab(home, "Account"))
        shows(home, "Order placed", "Order tab join now")
        StartPath.click(home, "Order tab join now")
        shows(home, "template 4472", "£3.00", "template 4471", "£32.50")

        tapRow(home, "Kitchen drawer item order number template 4471")
        shows(home, "Cotton bath towel", "£24.00", "Ceramic mug", "£8.50", "5.42", "27.08", "Card", "Cabot Circus")

        back(home)
        shows(home, "Order tab orders")
        StartPath.click(home, "Order tab orders")
        shows(home, "Order placed")
        tapRow(home, "Order placed")
        shows(home, "number $orderId")
        // the details' last row (below the fold) links its VAT receipt
        fun lists(view: View): List<RecyclerView> = if (!view.isShown) emptyList() else
            listOfNotNull(view as? RecyclerView) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { lists(group.getChildAt(it)) } } ?: emptyList())
        lists(home.window.decorView).filter { it.parent !is ViewPager2 }.forEach { list -> list.adapter?.let { list.scrollToPosition(it.itemCount - 1) } }
        shows(home, "Vat receipts link")
        StartPath.click(home, "Vat receipts link ")
        shows(home, "vat-$orderId", "£274.17", "£54.83", "£329.00", "12 Orchard Lane")
    }
}
